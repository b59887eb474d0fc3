/*
 * Marker type joining Relationship with no members of its own.
 */
package ral.lang;

public abstract interface One2ManyRelationship<FROM,TO,T extends Pair<FROM,TO> >
	extends Relationship<FROM,TO,T>
{
}
