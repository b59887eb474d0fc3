/*
 * Walks an array in index order from zero, returning each slot once; remove always throws.
 */
package ral.util;

import java.util.Iterator;

/**
 * Iterate over an array.
 */
public class ArrayIterator<T> implements Iterator<T>  
{
	private int index;
	/**
	 * Stores the caller's array itself, so later writes to it show through.
	 */
	private T[] array;

	public ArrayIterator(T[] array) 
	{
		this.array = array;
		this.index = 0;
	}
	
	public boolean hasNext()
	{
		if(this.index < array.length) 
		{
			return true;
		} 
		else 
		{
			return false;
		}
	}
	
	public T next()
	{
		return array[index++];
	}

	public void remove()
	{
		throw new RuntimeException("not sure what to do with this");
	}
}
