/*
 * Takes from/to and pair views from four relations while they are still empty, then adds one link
 * to each. Every view must then show that link and refuse both add and remove.
 */
package ral.util;

import static org.junit.Assert.*;

import java.util.Collection;

import org.junit.Test;

/**
 * Every lookup is a read-only view that follows later changes.
 */
public class ViewTest
{
	@Test
	@SuppressWarnings("unchecked")
	public void lookupsAreLiveReadOnlyViews() {
		Node a = new Node("a"), b = new Node("b");
		HashRel<Node,Node,Link> h = new HashRel<Node,Node,Link>();
		SimpleHashRel<Node,Node> s = new SimpleHashRel<Node,Node>();
		SimpleHashArrayRel<Node,Node> l = new SimpleHashArrayRel<Node,Node>();
		SimpleStaticRel3<Node,Node> st = new SimpleStaticRel3<Node,Node>() {};
		// The views are taken before any add, so a size of 1 afterwards shows they follow the
		// relation rather than being copies.
		Collection<?>[] views = { h.from(a), h.to(b), h.fromPairs(a), h.toPairs(b), s.from(a), s.to(b),
			l.from(a), l.to(b), st.fromPairs(a), st.toPairs(b) };
		h.add(new Link(a,b));
		s.add(a,b);
		l.add(a,b);
		st.add(a,b);
		for(Collection<?> v : views) {
			final Collection<Object> view = (Collection<Object>)v;
			final Object x = view.iterator().next();
			// A refused change must leave the relation as it was, which the to(b) sizes below
			// confirm.
			assertThrows(UnsupportedOperationException.class, () -> view.remove(x));
			assertThrows(UnsupportedOperationException.class, () -> view.add(x));
			assertEquals(1, view.size());
		}
		assertEquals(1, h.to(b).size());
		assertEquals(1, s.to(b).size());
		assertEquals(1, l.to(b).size());
		assertEquals(1, st.to(b).size());
	}
}
