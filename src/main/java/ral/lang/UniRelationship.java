package ral.lang;

import java.util.Set;

/**
 * Narrows the FROM-side lookups to return sets instead of collections.
 */
public interface UniRelationship<FROM,TO,T extends Pair<FROM,TO> >
	extends UniMultiRelationship<FROM,TO,T>
{
	/** Get set of pairs which contain the provided FROM value. */
	Set<T> fromPairs(FROM from);
	
	/** Get set of TO values that are linked to the provided From value. */
	Set<TO> from(FROM from);
}
