package ral.lang;

/**
 * Interface defining a relationship which is transistive, reflexive, and symmetric.
 *   1.  Transitive: a-> b and b->c implies a->c
 *   2.  Reflexive: All a values are themselves pair a.r(a)
 *   3.  Symmetric: a r(b) imples b r(a)
 */
public interface UndirectedRelationship<FROM,T extends Pair<FROM,FROM> >
	extends ReflexiveRelationship<FROM,T>
{
}
