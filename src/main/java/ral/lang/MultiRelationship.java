package ral.lang;

import java.util.Collection;

/** 
 * This interface is used to provide a common API for relationships where at least 
 * one test of the relationship requires an iteration over all connections.
 * This does NOT imply that the conneciton is bidirectional which determinstically pairs 
 * the from/to.  Unidirectional relationships like a source/sink can implement this
 * interface only.
 */
public interface MultiRelationship< FROM,TO,T extends Pair<FROM,TO> >
	extends UniMultiRelationship<FROM,TO,T>
{
	/** Remove all links that have this TO value in the pair. */
	void clearTo(TO to);
	
	/** Copy all links from Copy from to to. */
	void copyTo(TO from,TO to);
	
	/** Get collection of pairs which contain the provided to value. */
	Collection<T> toPairs(TO to);
	
	/** Get collection of from values that are linked to the provided to values. */
	Collection<FROM> to(TO to);
}
