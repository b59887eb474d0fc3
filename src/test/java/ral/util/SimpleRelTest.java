/*
 * Runs one shared script against SimpleHashRel and the three simple static relations, in which
 * links are plain from/to values and pair lookups yield FixedPair objects. It then covers adding
 * several values at once, building from a collection of pairs, the list-backed SimpleHashArrayRel
 * that keeps repeats and order, reflexive copy and clear, and the ClassCastException that each
 * static relation throws when given a plain Object.
 */
package ral.util;

import static org.junit.Assert.*;
import static ral.util.Node.set;

import java.util.Arrays;

import org.junit.Test;

import ral.lang.SimpleRelationship;

/**
 * Relations of plain values: SimpleHashRel, SimpleHashArrayRel, their reflexive kin and the
 * simple static relations.
 */
public class SimpleRelTest
{
	private final Node a = new Node("a"), b = new Node("b"), c = new Node("c"), d = new Node("d");

	/**
	 * Builds expected pairs; comparing sets of them relies on FixedPair being equal by its parts.
	 */
	private static FixedPair<Node,Node> p(Node f, Node t) { return new FixedPair<Node,Node>(f,t); }

	/** Every call of a set-backed relation, its pair lookups, and both directions kept in step. */
	private void checkSimple(SimpleRelationship<Node,Node> r) {
		assertTrue(r.add(a,b));
		// A repeated add returns false, and adding a FixedPair works the same as adding its two
		// parts.
		assertFalse(r.add(a,b));
		assertTrue(r.add(p(a,c)));
		r.add(d,c);
		assertEquals(set(b,c), r.from(a));
		assertEquals(set(a,d), r.to(c));
		assertEquals(set(p(a,b), p(a,c)), r.fromPairs(a));
		assertEquals(set(p(a,c), p(d,c)), r.toPairs(c));
		assertTrue(r.fromPairs(b).isEmpty());

		assertTrue(r.remove(a,b));
		// (a,b) was removed just before, so removing it again by pair returns false.
		assertFalse(r.remove(p(a,b)));
		assertTrue(r.to(b).isEmpty());

		// After the remove a reaches only c, so b gains c and to(c) becomes {a,b,d}; copyTo(c,b)
		// then gives b the same three sources.
		r.copyFrom(a,b);
		assertEquals(set(a,b,d), r.to(c));
		r.copyTo(c,b);
		assertEquals(set(a,b,d), r.to(b));

		// Clearing a drops (a,c); clearing to c then drops (b,c) and (d,c), so d keeps only b.
		r.clearFrom(a);
		assertTrue(r.from(a).isEmpty());
		assertEquals(set(b,d), r.to(c));
		r.clearTo(c);
		assertEquals(set(b), r.from(d));
	}

	@Test
	public void simpleHashRel() { checkSimple(new SimpleHashRel<Node,Node>()); }

	@Test
	public void simpleStaticRel() { checkSimple(new SimpleStaticRel<Node,Node>() {}); }

	@Test
	public void simpleStaticRel2() { checkSimple(new SimpleStaticRel2<Node,Node>() {}); }

	@Test
	public void simpleStaticRel3() { checkSimple(new SimpleStaticRel3<Node,Node>() {}); }

	@Test
	public void simpleHashRelAddsEveryValue() {
		SimpleHashRel<Node,Node> r = new SimpleHashRel<Node,Node>();
		// Returns true for (a,b,c), where both values are new, and false when b is already there
		// or when no value is given.
		assertTrue(r.addFrom(a,b,c));
		assertFalse(r.addFrom(a,b));
		assertFalse(r.addFrom(a));
		assertTrue(r.addTo(c,a,d));
		assertEquals(set(b,c), r.from(a));
		assertEquals(set(a,d), r.to(c));
	}

	@Test
	public void simpleStaticRelAddsEveryValue() {
		SimpleStaticRel<Node,Node> r = new SimpleStaticRel<Node,Node>() {};
		assertTrue(r.add(a,b,c));
		assertTrue(r.addTo(c,a,d));
		assertEquals(set(b,c), r.from(a));
		assertEquals(set(a,d), r.to(c));
	}

	@Test
	public void simpleHashRelFromCollection() {
		// Any pair type works as input: a Link and a FixedPair both become plain links.
		SimpleHashRel<Node,Node> r = new SimpleHashRel<Node,Node>(Arrays.asList(new Link(a,b), p(a,c)));
		assertEquals(set(b,c), r.from(a));
		assertEquals(set(a), r.to(b));
	}

	@Test
	public void arrayRelKeepsRepeats() {
		// Order and repeats are kept, so remove(a,b) drops one copy of b. copyFrom(a,d) gives d
		// [b,c], copyTo(c,e) gives e the sources [a,d], and clearFrom(a) leaves d as the only
		// source of b and e. clearTo(e) then takes (d,e) out of d's list [b,c,e].
		SimpleHashArrayRel<Node,Node> r = new SimpleHashArrayRel<Node,Node>(Arrays.asList(p(a,b), p(a,b), p(a,c)));
		assertEquals(Arrays.asList(b,b,c), r.from(a));
		assertEquals(Arrays.asList(a,a), r.to(b));
		assertEquals(3, r.fromPairs(a).size());
		assertSame(c, r.fromPairs(a).get(2).to());
		assertEquals(2, r.toPairs(b).size());
		assertSame(a, r.toPairs(b).get(1).from());
		assertTrue(r.toPairs(d).isEmpty());

		assertTrue(r.remove(a,b));
		assertEquals(Arrays.asList(b,c), r.from(a));
		assertEquals(Arrays.asList(a), r.to(b));

		Node e = new Node("e");
		r.copyFrom(a,d);
		r.copyTo(c,e);
		assertEquals(Arrays.asList(a,d), r.to(e));
		r.clearFrom(a);
		assertEquals(Arrays.asList(d), r.to(b));
		assertEquals(Arrays.asList(d), r.to(e));
		r.clearTo(e);
		assertEquals(Arrays.asList(b,c), r.from(d));
	}

	@Test
	public void simpleReflexiveClearAndCopy() {
		// copy gives d a link to b and c a link to d; clear(a) then removes a's links in both
		// directions.
		SimpleReflexiveHashRel<Node> r = new SimpleReflexiveHashRel<Node>();
		r.add(a,b);
		r.add(c,a);
		r.copy(a,d);
		assertEquals(set(b), r.from(d));
		assertEquals(set(c), r.to(d));
		r.clear(a);
		assertTrue(r.from(a).isEmpty());
		assertTrue(r.to(a).isEmpty());
		assertEquals(set(d), r.from(c));
	}

	/** With a self-link (a,a), copy copies the link it has just made too. */
	@Test
	public void simpleReflexiveArrayClearAndCopySelfLink() {
		// The result holds (d,a), (a,d) and (d,d), and clearing a leaves only (d,d).
		SimpleReflexiveHashArrayRel<Node> r = new SimpleReflexiveHashArrayRel<Node>();
		r.add(a,a);
		r.copy(a,d);
		assertEquals(Arrays.asList(a,d), r.from(d));
		assertEquals(Arrays.asList(a,d), r.to(d));
		r.clear(a);
		assertTrue(r.from(a).isEmpty());
		assertTrue(r.to(a).isEmpty());
		assertEquals(Arrays.asList(d), r.from(d));
		assertEquals(Arrays.asList(d), r.to(d));
	}

	@Test
	public void unwovenObjectsAreRefused() {
		// A plain Object implements none of the Fwd/Bwd interfaces, so each static relation's add
		// throws ClassCastException.
		final Object x = new Object();
		final FixedPair<Object,Object> xx = new FixedPair<Object,Object>(x,x);
		assertThrows(ClassCastException.class, () -> new SimpleStaticRel<Object,Object>() {}.add(x,x));
		assertThrows(ClassCastException.class, () -> new SimpleStaticRel2<Object,Object>() {}.add(x,x));
		assertThrows(ClassCastException.class, () -> new SimpleStaticRel3<Object,Object>() {}.add(x,x));
		assertThrows(ClassCastException.class, () -> new StaticRel<Object,Object,FixedPair<Object,Object>>() {}.add(xx));
		assertThrows(ClassCastException.class, () -> new StaticRel2<Object,Object,FixedPair<Object,Object>>() {}.add(xx));
	}
}
