package ral.util;

import ral.lang.Pair;

/**
 * If sub-classing needed, just extend AbstractPair
 */
public abstract class AbstractPair<FROM,TO> implements Pair<FROM,TO> {
	private final FROM from;
	private final TO to;

	public AbstractPair(FROM x, TO y) { from=x; to=y; }
	
	public final FROM from() { return from; }
	public final TO to() { return to; }
	
	/**
	 * XOR of both hashes, so (a,b) and (b,a) hash alike and (a,a) gives 0.
	 */
	public int hashCode() { return from.hashCode() ^ to.hashCode(); }
	
	/** Clone copy for relationship copying purposes. */
	abstract public Pair<FROM,TO> clone(FROM from,TO to);
}
