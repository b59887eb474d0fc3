package ral.lang;

/**
 * Interface defining a tree structure (i.e. organizational chart, geographic definition).
 * All children can have only a single parent and all parents can have an arbitrary number of children.
 */
public interface TreeRelationship<FROM,T extends Pair<FROM,FROM> >
	extends ReflexiveRelationship<FROM,T>, One2ManyRelationship<FROM,FROM,T>
{
}
