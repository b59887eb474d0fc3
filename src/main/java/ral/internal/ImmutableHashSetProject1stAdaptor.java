/*
 * Presents a HashSet of pairs as a collection of their FROM values, read lazily through an
 * iterator that calls from() on each pair in turn. No values are copied; the view reads the live
 * backing set, and removal through its iterator throws.
 */
package ral.internal;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;

import ral.lang.Pair;

/**
 * Adaptor pattern to convert a HashSet into an immutable collection.
 */
public final class ImmutableHashSetProject1stAdaptor<FROM,TO,T extends Pair<FROM,TO> >
	extends AbstractSet<FROM>
{
	private final HashSet<T> _set;

	private static final class Project1stIteratorAdaptor<F,T,P extends Pair<F,T> >
		implements java.util.Iterator<F>
	{
		private final Iterator<P> _iter;

		public Project1stIteratorAdaptor(Iterator<P> iter)
		{ _iter = iter; }

		public boolean hasNext() { return _iter.hasNext(); }

		public F next()
		{ return _iter.next().from(); }

		public void remove()
		{ throw new UnsupportedOperationException("Remove not permitted on Project1stIterator"); }
	}

	public ImmutableHashSetProject1stAdaptor(HashSet<T> set)
	{ _set = set; }

	@Override
	public Iterator<FROM> iterator()
	{ return new Project1stIteratorAdaptor<FROM,TO,T>(_set.iterator()); }

	/**
	 * Counts backing pairs, one per yielded value.
	 */
	@Override
	public int size()
	{ return _set.size(); }
}
