package ral.lang;

import java.util.Collection;

import ral.util.FixedPair;

/** Compact definition of simple relationship for utilization with a HashSet or ArrayList
 * backing object.  In cases where no additional information is being associated with
 * a link, it might be more intuitive for many to use a non-pair specific relationship.
 */
public interface SimpleRelationship<FROM,TO> 
	extends MultiRelationship<FROM,TO,FixedPair<FROM,TO> >
{
	/** Add link between elements. */
	boolean add(FROM from,TO to);
	
	/** Remove link between elements. */
	boolean remove(FROM from,TO to);
	
	/** Get set of from values that are linked to the provided to values. */
	Collection<FROM> to(TO to);
	
	/** Get set of TO values that are linked to the provided From value. */
	Collection<TO> from(FROM from);
}
