package ral.lang;

/** 
 * Simple definition of a pair.  
 * The purpose of this interface is to make no implementation assumptions. 
 */
public interface Pair<FROM,TO>
{
	/** Get the From value. */
	FROM from();
	
	/** Get the To value. */
	TO to();
	
	/** Clone copy for relationship copying purposes. */
	Pair<FROM,TO> clone(FROM from,TO to);
}
