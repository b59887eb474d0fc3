/*
 * Checks that clone keeps the concrete pair type while taking new parts, that the hash is the XOR
 * of both parts' hashes, and that FixedPair equality compares its parts by equals, in order.
 */
package ral.util;

import static org.junit.Assert.*;

import org.junit.Test;

import ral.lang.Pair;

public class PairTest
{
	@Test
	public void pairsCloneAndHashBothParts() {
		Node a = new Node("a"), b = new Node("b");
		Pair<Node,Node> f = new FixedPair<Node,Node>(a,b).clone(b,a);
		Pair<Node,Node> l = new Link(a,b).clone(b,a);
		assertTrue(f instanceof FixedPair);
		assertTrue(l instanceof Link);
		assertSame(b, f.from());
		assertSame(a, l.to());
		// XOR ignores order, so the swapped pair hashes the same as (a,b).
		assertEquals(a.hashCode() ^ b.hashCode(), f.hashCode());
		assertEquals(f.hashCode(), l.hashCode());
	}

	@Test
	public void fixedPairEqualsComparesBothParts() {
		String a = "a", b = "b";
		assertEquals(new FixedPair<String,String>(a,b), new FixedPair<String,String>(a,b));
		assertEquals(new FixedPair<String,String>(new String(a),b), new FixedPair<String,String>(a,b));
		assertNotEquals(new FixedPair<String,String>(b,a), new FixedPair<String,String>(a,b));
	}
}
