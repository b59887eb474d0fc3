/*
 * Presents a HashSet of pairs as a collection of their TO values, read lazily through an iterator
 * that calls to() on each pair in turn. No values are copied; the view reads the live backing set,
 * and removal through its iterator throws.
 */
package ral.internal;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;

import ral.lang.Pair;

/**
 * Adaptor pattern to convert a HashSet into an immutable collection.
 */
public final class ImmutableHashSetProject2ndAdaptor<FROM,TO,T extends Pair<FROM,TO> >
	extends AbstractSet<TO>
{
	private final HashSet<T> _set;

	private static final class Project2ndIteratorAdaptor<F,T,P extends Pair<F,T> >
		implements java.util.Iterator<T>
	{
		private final Iterator<P> _iter;

		public Project2ndIteratorAdaptor(Iterator<P> iter)
		{ _iter = iter; }

		public boolean hasNext() { return _iter.hasNext(); }

		public T next()
		{ return _iter.next().to(); }

		public void remove()
		{ throw new UnsupportedOperationException("Remove not permitted on Project2ndIterator"); }
	}

	public ImmutableHashSetProject2ndAdaptor(HashSet<T> set)
	{ _set = set; }

	@Override
	public Iterator<TO> iterator()
	{ return new Project2ndIteratorAdaptor<FROM,TO,T>(_set.iterator()); }

	/**
	 * Counts backing pairs, one per yielded value.
	 */
	@Override
	public int size()
	{ return _set.size(); }
}
