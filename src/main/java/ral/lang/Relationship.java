package ral.lang;

import java.util.Set;

/**
 * Interface which has general structure for all 
 * relationship types (one-to-many, many-to-many, etc).
 * Some structures will require type-aware holders than others (i.e. organizational).
 * 
 * The object model for this interface for the TO->FROM direction makes the implicit 
 * assumption that each element of FROM values are free to be associated with multiple
 * element of TO.  Signficantly different underlying implementations could be achieved 
 * by enforcing or relaxing these assumptions.
 */
public interface Relationship< FROM,TO,T extends Pair<FROM,TO> >
	extends UniRelationship<FROM,TO,T>, MultiRelationship<FROM,TO,T>
{
	/** Get set of pairs which contain the provided TO value. */
	Set<T> toPairs(TO to);
	
	/** Get set of pairs which contain the provided FROM value. */
	Set<T> fromPairs(FROM from);
	
	/** Get set of from values that are linked to the provided TO values. */
	Set<FROM> to(TO to);
	
	/** Get set of TO values that are linked to the provided From value. */
	Set<TO> from(FROM from);
}
