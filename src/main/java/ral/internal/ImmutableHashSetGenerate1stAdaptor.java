/*
 * Presents a HashSet of FROM values as a set of FixedPairs, each joining one element to the same
 * TO value and built anew at each iterator step. The view holds the live backing set, so later
 * changes to it show through, and removal through its iterator throws.
 */
package ral.internal;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;

import ral.util.FixedPair;

/**
 * Convert a set of FROM values into FixedPairs with a constant TO value.
 */
public final class ImmutableHashSetGenerate1stAdaptor<FROM,TO>
	extends AbstractSet<FixedPair<FROM,TO>>
{
	private final HashSet<FROM> _set;
	private final TO _to;

	private static final class Generate1stIteratorAdaptor<F,T>
		implements java.util.Iterator<FixedPair<F,T>>
	{
		private final Iterator<F> _iter;
		private final T _to;

		public Generate1stIteratorAdaptor(Iterator<F> iter, T to)
		{ _iter = iter; _to=to; }

		public boolean hasNext() { return _iter.hasNext(); }

		public FixedPair<F,T> next()
		{ return new FixedPair<F,T>(_iter.next(),_to); }

		public void remove()
		{ throw new UnsupportedOperationException("Remove not permitted on Project1stIterator"); }
	}

	public ImmutableHashSetGenerate1stAdaptor(HashSet<FROM> set,TO to)
	{ _set = set; _to = to; }

	@Override
	public Iterator<FixedPair<FROM,TO>> iterator()
	{ return new Generate1stIteratorAdaptor<FROM,TO>(_set.iterator(),_to); }

	/**
	 * Equals the backing set's count, as each element yields exactly one pair.
	 */
	@Override
	public int size()
	{ return _set.size(); }
}
