/*
 * Extends the hash-based relation to one whose two ends share a type, so clearing or copying an
 * element covers both its roles.
 */
package ral.util;

import ral.lang.ReflexiveRelationship;
import ral.lang.SimpleRelationship;

/**
 * Implements a Reflexive Relationship with FixedPair.
 * 
 *
 * @param <FROM>
 */
public class SimpleReflexiveHashRel<FROM> extends SimpleHashRel<FROM,FROM>
                                          implements SimpleRelationship<FROM,FROM>,
                                                     ReflexiveRelationship<FROM,FixedPair<FROM,FROM>> {

	public void clear(final FROM f) {
		clearFrom(f);
		clearTo(f);
	}

	/**
	 * Gives t every partner f has, on either side.
	 */
	public void copy(final FROM f, final FROM t) {
		copyFrom(f,t);
		copyTo(f,t);
	}

}
