/*
 * Runs one shared script of adds, lookups, removes, copies and clears against HashRel, StaticRel
 * and StaticRel2, using Link pairs between nodes. It then checks building a HashRel from a
 * collection, HashRel matching by equal values, the refusal of a second from in One2ManyHashRel,
 * and copy and clear on ReflexiveHashRel.
 */
package ral.util;

import static org.junit.Assert.*;
import static ral.util.Node.set;

import java.util.Arrays;

import org.junit.Test;

import ral.lang.Relationship;

/**
 * Relations of pair objects: HashRel and its kin, StaticRel and StaticRel2.
 */
public class PairRelTest
{
	/**
	 * JUnit makes a new instance for each test, so the static relations, which store links on
	 * these nodes, start empty every time.
	 */
	private final Node a = new Node("a"), b = new Node("b"), c = new Node("c"), d = new Node("d");

	/** Every call of a relation of pair objects, and both directions kept in step. */
	private void checkLinks(Relationship<Node,Node,Link> r) {
		Link ab = new Link(a,b);
		assertTrue(r.add(ab));
		r.add(new Link(a,c));
		r.add(new Link(d,c));
		// get returns the stored Link object itself, not a copy or an equal pair.
		assertSame(ab, r.get(a,b));
		assertNull(r.get(d,b));
		assertEquals(set(b,c), r.from(a));
		assertEquals(set(a,d), r.to(c));
		assertEquals(set(ab), r.toPairs(b));
		assertEquals(2, r.fromPairs(a).size());

		assertFalse(r.remove(d,b));
		// A fresh Link(a,b) still removes the stored one, so removal goes by the two endpoints
		// rather than by the Link object.
		assertTrue(r.remove(new Link(a,b)));
		assertFalse(r.remove(ab));
		assertTrue(r.to(b).isEmpty());

		// Only (a,c) is left from a, so b gets a clone (b,c) and c is reached from a, b and d;
		// copyTo(c,b) then turns (a,c), (b,c) and (d,c) into (a,b), (b,b) and (d,b).
		r.copyFrom(a,b);
		Link bc = r.get(b,c);
		assertSame(b, bc.from());
		assertEquals(set(a,b,d), r.to(c));
		r.copyTo(c,b);
		assertEquals(set(a,b,d), r.to(b));

		// Clearing a drops (a,c) and (a,b); clearing to c then drops (b,c) and (d,c), which leaves
		// d with only (d,b) and b with its self-link (b,b).
		r.clearFrom(a);
		assertTrue(r.from(a).isEmpty());
		assertEquals(set(b,d), r.to(c));
		r.clearTo(c);
		assertEquals(set(b), r.from(d));
		assertEquals(set(b), r.from(b));
	}

	@Test
	public void hashRel() { checkLinks(new HashRel<Node,Node,Link>()); }

	@Test
	public void staticRel() { checkLinks(new StaticRel<Node,Node,Link>() {}); }

	@Test
	public void staticRel2() { checkLinks(new StaticRel2<Node,Node,Link>() {}); }

	@Test
	public void hashRelFromCollection() {
		Link ab = new Link(a,b), ac = new Link(a,c);
		HashRel<Node,Node,Link> r = new HashRel<Node,Node,Link>(Arrays.asList(ab, ac));
		assertSame(ab, r.get(a,b));
		assertSame(ac, r.get(a,c));
		assertEquals(set(a), r.to(c));
	}

	@Test
	public void hashRelMatchesEqualValues() {
		HashRel<String,String,FixedPair<String,String>> r = new HashRel<String,String,FixedPair<String,String>>();
		r.add(new FixedPair<String,String>("a","b"));
		assertFalse(r.add(new FixedPair<String,String>(new String("a"),"b")));
		assertNotNull(r.get(new String("a"),"b"));
		assertTrue(r.remove(new String("a"),"b"));
		assertTrue(r.from("a").isEmpty());
	}

	@Test
	public void one2ManyRefusesASecondFromForOneTo() {
		final One2ManyHashRel<Node,Node,Link> r = new One2ManyHashRel<Node,Node,Link>();
		r.add(new Link(a,b));
		r.add(new Link(a,c));
		// b already has a as its from, so adding (d,b) fails with an AssertionError and to(b)
		// stays {a}.
		assertThrows(AssertionError.class, () -> r.add(new Link(d,b)));
		assertEquals(set(a), r.to(b));
	}

	@Test
	public void reflexiveClearAndCopy() {
		ReflexiveHashRel<Node,Link> r = new ReflexiveHashRel<Node,Link>();
		r.add(new Link(a,b));
		r.add(new Link(c,a));
		// copy works in both directions: (a,b) becomes (d,b) and (c,a) becomes (c,d); clear(a)
		// then removes both of a's links but keeps d's.
		r.copy(a,d);
		assertEquals(set(b), r.from(d));
		assertEquals(set(c), r.to(d));
		r.clear(a);
		assertTrue(r.from(a).isEmpty());
		assertTrue(r.to(a).isEmpty());
		assertEquals(set(d), r.to(b));
		assertEquals(set(d), r.from(c));
	}
}
