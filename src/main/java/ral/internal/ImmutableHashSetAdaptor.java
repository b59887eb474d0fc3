package ral.internal;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Adaptor pattern to convert a HashSet into a set that 
 * will not allow calls on add, remove, or clear values.
 */
public final class ImmutableHashSetAdaptor<T> extends AbstractSet<T>
{
	/**
	 * The backing set is kept by reference, so later changes to it show through this view.
	 */
	private final HashSet<T> _set;

	/**
	 * Mutators inherited from AbstractSet throw UnsupportedOperationException. Reads go straight
	 * to the shared set.
	 */
	public ImmutableHashSetAdaptor(HashSet<T> set)
	{ _set = set; }

	/** Get an iterator over the backing set that refuses remove. */
	@Override
	public Iterator<T> iterator() { return Collections.unmodifiableSet(_set).iterator(); }

	/** Hashed lookup in the backing set. */
	@Override
	public boolean contains(Object o) { return _set.contains(o); }

	/** Get size. */
	@Override
	public int size() { return _set.size(); }
}
