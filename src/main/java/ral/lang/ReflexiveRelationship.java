package ral.lang;

/** 
 * This interface is used to provide a common API for reflexive relationships 
 * (i.e. sets of elements of the same type) because the order of arguments in two-element
 * operations is largely unspecified.
 * 
 * Examples of a reflexive relaionship are pos(A,B) and neighbors(A,B).  
 * 
 * This model can also be used for grouping an organizational structures with 
 * additional utility methods which take advantage of the structure.  
 * Organizational structures should be represented by a maximum of two elements
 * per link: one representing the parent and the other the child node.
 */
public interface ReflexiveRelationship<FROM,T extends Pair<FROM,FROM> >
	extends MultiRelationship<FROM,FROM,T>
{
	/** 
	 * Remove all objects that have this standalone reflexive value.
	 * Clear from and to by default.
	 */
	void clear(FROM v);
}
