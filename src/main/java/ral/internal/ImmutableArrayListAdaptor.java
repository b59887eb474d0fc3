package ral.internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Adaptor pattern to convert an ArrayList into a collection that 
 * will not allow calls on add, remove, or clear values.
 */
public final class ImmutableArrayListAdaptor<T> extends AbstractList<T>
{
	/**
	 * The backing list is kept by reference, so later changes to it show through this view.
	 */
	private final ArrayList<T> _list;
	
	/**
	 * Mutators inherited from AbstractList throw UnsupportedOperationException. Reads go straight
	 * to the shared list.
	 */
	public ImmutableArrayListAdaptor(ArrayList<T> list)
	{ _list = list; }

	/** Get an iterator over the backing list that refuses remove. */
	@Override
	public Iterator<T> iterator() { return Collections.unmodifiableList(_list).iterator(); }

	/** Get value. */
	@Override
	public T get(int index) { return _list.get(index); }

	/** Get size. */
	@Override
	public int size() { return _list.size(); }
}
