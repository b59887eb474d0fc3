package ral.util;

/**
 * A caller's pair type: equal only to itself, copied through clone.
 */
public final class Link extends AbstractPair<Node,Node>
{
	public Link(Node f, Node t) { super(f,t); }

	public Link clone(Node f, Node t) { return new Link(f,t); }
}
