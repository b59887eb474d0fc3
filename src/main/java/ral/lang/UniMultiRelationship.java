package ral.lang;

import java.util.Collection;

/**
 * This interface is used to provide a common API for relationships where at least one test 
 * of the relationship requires an iteration over all connections.
 * This does NOT imply that the conneciton is bidirectional which determinstically pairs 
 * the from/to.  Unidirectional relationships like a source/sink can implement this
 * interface only.
 */
public interface UniMultiRelationship< FROM,TO,T extends Pair<FROM,TO> >
{
	/** Add a pair to the relationship. */
	boolean add(T pair);
	
	/** Get pair based on elements. */
	T get(FROM from,TO to);
	
	/** Remove a pair from the relationship. */
	boolean remove(Pair<FROM,TO> pair);
	
	/** Remove a pair based on the elements provided. */
	boolean remove(FROM from,TO to);
	
	/** Remove all links that have this From value in the pair. */
	void clearFrom(FROM from);
	
	/** Copy all links from Copy from to to. */
	void copyFrom(FROM from,FROM to);
	
	/** Utility for iterating over all pairs. */
	Collection<T> fromPairs(FROM from);
	
	/** Get collection of TO values which are linked to the provided from. */
	Collection<TO> from(FROM from);
}
