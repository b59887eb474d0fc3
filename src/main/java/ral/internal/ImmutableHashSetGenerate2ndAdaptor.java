/*
 * Presents a HashSet of TO values as a set of FixedPairs pairing one fixed FROM value with each
 * element, each pair created anew as the iterator advances. The view holds the live backing set,
 * so later changes to it show through, and removal through its iterator throws.
 */
package ral.internal;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;

import ral.util.FixedPair;

/**
 * Convert a constant FROM value into a set of TO values represented by
 * the provided FixedPair.
 */
public final class ImmutableHashSetGenerate2ndAdaptor<FROM,TO>
	extends AbstractSet<FixedPair<FROM,TO>>
{
	private final HashSet<TO> _set;
	private final FROM _from;

	private static final class Generate2ndIteratorAdaptor<F,T>
		implements java.util.Iterator<FixedPair<F,T>>
	{
		private final Iterator<T> _iter;
		private final F _from;

		/**
		 * Arguments come in pair order, FROM before the iterator, unlike the first-position
		 * adaptor.
		 */
		public Generate2ndIteratorAdaptor(F from,Iterator<T> iter)
		{ _iter = iter; _from=from; }

		public boolean hasNext() { return _iter.hasNext(); }

		public FixedPair<F,T> next()
		{ return new FixedPair<F,T>(_from,_iter.next()); }

		public void remove()
		{ throw new UnsupportedOperationException("Remove not permitted on Project1stIterator"); }
	}

	public ImmutableHashSetGenerate2ndAdaptor(FROM from,HashSet<TO> set)
	{ _set = set; _from = from; }

	@Override
	public Iterator<FixedPair<FROM,TO>> iterator()
	{ return new Generate2ndIteratorAdaptor<FROM,TO>(_from,_set.iterator()); }

	@Override
	public int size()
	{ return _set.size(); }
}
