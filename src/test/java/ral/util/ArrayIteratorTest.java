/*
 * Checks that ArrayIterator returns the array's elements front to back and then reports no next
 * element.
 */
package ral.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArrayIteratorTest
{
	@Test
	public void iteratesInOrder() {
		ArrayIterator<String> it = new ArrayIterator<String>(new String[] { "a", "b" });
		assertTrue(it.hasNext());
		assertEquals("a", it.next());
		assertEquals("b", it.next());
		assertFalse(it.hasNext());
	}
}
