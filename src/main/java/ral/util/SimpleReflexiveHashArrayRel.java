package ral.util;

import ral.lang.ReflexiveRelationship;
import ral.lang.SimpleRelationship;

/**
 * Provide basic implementation of a reflexive relationship which is backed by a hashmap where the elements are not 
 * allowed to have any additional information associated with them.
 */
public class SimpleReflexiveHashArrayRel<FROM> extends SimpleHashArrayRel<FROM,FROM>
	implements SimpleRelationship<FROM,FROM>,ReflexiveRelationship<FROM,FixedPair<FROM,FROM> >
{
	/**
	 * Clears every link with f on either side, including a self-link (f,f).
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
