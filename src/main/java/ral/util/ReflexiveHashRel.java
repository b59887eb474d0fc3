package ral.util;

import ral.lang.Pair;
import ral.lang.ReflexiveRelationship;
import ral.lang.Relationship;

/**
 * Provide basic implementation of a relationship which is backed by a hashmap.
 */
public class ReflexiveHashRel<FROM,T extends Pair<FROM,FROM> >
	extends HashRel<FROM,FROM,T> implements Relationship<FROM,FROM,T>,ReflexiveRelationship<FROM,T>
{
	/**
	 * Clears every link with f on either side. A self-link (f,f) goes in clearFrom.
	 */
	public void clear(FROM f) {
		clearFrom(f);
		clearTo(f);
	}

	/**
	 * Order matters. With link (f,f), copyFrom adds (t,f), and copyTo then also copies it, adding
	 * (t,t) and (f,t).
	 */
	public void copy(FROM f,FROM t) {
		copyFrom(f,t);
		copyTo(f,t);
	}
}
