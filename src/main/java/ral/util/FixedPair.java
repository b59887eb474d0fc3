package ral.util;

import ral.lang.Pair;

/** Utility C++-like Pair class.
 * If sub-classing needed, just extend AbstractPair
 */
public final class FixedPair<FROM,TO> 
	implements Pair<FROM,TO>
{
	private final FROM from;
	private final TO to;

	public FixedPair(FROM x, TO y) { from=x; to=y; }
	
	public final FROM from() { return from; }
	public final TO to() { return to; }
	
	public final int hashCode() { return from.hashCode() ^ to.hashCode(); }
	
	@SuppressWarnings("unchecked")
	public final boolean equals(Object o) 
	{
		// Anything but a FixedPair, null included, is unequal.
		if(!(o instanceof FixedPair))
			return false;
		FixedPair<FROM,TO> x = (FixedPair<FROM,TO>)o;
		// Both sides are compared with equals(), in step with hashCode().
		if(x.to().equals(this.to) && x.from().equals(this.from)) 			
			return true;				

		return false;
	}
	
	public Pair<FROM,TO> clone(FROM from,TO to)
	{ return new FixedPair<FROM,TO>(from,to); }
}
