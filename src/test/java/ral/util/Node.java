/*
 * Gives the relation tests a value type that all five static relations can keep their links on.
 * Each relation reads and writes its own forward and backward HashSet through the matching get/set
 * pair, and the constructor runs every relation's field initialiser on the new node before any
 * test can add it to a relation. It also supplies set, the expected-value helper that the other
 * tests import statically.
 */
package ral.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the AspectJ weaver: a FROM/TO type woven by hand into the five static relations.
 * It implements each Fwd/Bwd, keeps their HashSet fields and runs each field initialiser.
 */
@SuppressWarnings("rawtypes")
public final class Node
	implements SimpleStaticRel.Fwd, SimpleStaticRel.Bwd, SimpleStaticRel2.Fwd, SimpleStaticRel2.Bwd,
		SimpleStaticRel3.Fwd, SimpleStaticRel3.Bwd, StaticRel.Fwd, StaticRel.Bwd, StaticRel2.Fwd, StaticRel2.Bwd
{
	/**
	 * Read only by toString, so failing assertions print a, b, c rather than object hashes.
	 */
	private final String _name;
	/**
	 * One field per relation and direction, as the accessors below pair them: s1, s2 and s3 go
	 * with SimpleStaticRel, SimpleStaticRel2 and SimpleStaticRel3, r1 and r2 with StaticRel and
	 * StaticRel2, f with Fwd and b with Bwd. Because the fields are separate, one node can sit in
	 * all five relations at once without their links mixing.
	 */
	private HashSet s1f, s1b, s2f, s2b, s3f, s3b, r1f, r1b, r2f, r2b;

	public Node(String name)
	{
		_name = name;
		// The calls come in Fwd-then-Bwd pairs, one pair per relation; a field whose call is
		// dropped keeps Java's default of null until something else sets it.
		SimpleStaticRel.ajc$interFieldInit$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd(this);
		SimpleStaticRel.ajc$interFieldInit$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd(this);
		SimpleStaticRel2.ajc$interFieldInit$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd(this);
		SimpleStaticRel2.ajc$interFieldInit$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd(this);
		SimpleStaticRel3.ajc$interFieldInit$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(this);
		SimpleStaticRel3.ajc$interFieldInit$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(this);
		StaticRel.ajc$interFieldInit$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd(this);
		StaticRel.ajc$interFieldInit$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd(this);
		StaticRel2.ajc$interFieldInit$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd(this);
		StaticRel2.ajc$interFieldInit$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd(this);
	}

	/**
	 * Getters hand back the field itself, so whatever the relation does to that set is kept on the
	 * node.
	 */
	public HashSet ajc$interFieldGet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd() { return s1f; }
	public void ajc$interFieldSet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd(HashSet v) { s1f = v; }
	public HashSet ajc$interFieldGet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd() { return s1b; }
	public void ajc$interFieldSet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd(HashSet v) { s1b = v; }
	public HashSet ajc$interFieldGet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd() { return s2f; }
	public void ajc$interFieldSet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd(HashSet v) { s2f = v; }
	public HashSet ajc$interFieldGet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd() { return s2b; }
	public void ajc$interFieldSet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd(HashSet v) { s2b = v; }
	public HashSet ajc$interFieldGet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd() { return s3f; }
	public void ajc$interFieldSet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(HashSet v) { s3f = v; }
	public HashSet ajc$interFieldGet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd() { return s3b; }
	public void ajc$interFieldSet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(HashSet v) { s3b = v; }
	public HashSet ajc$interFieldGet$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd() { return r1f; }
	public void ajc$interFieldSet$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd(HashSet v) { r1f = v; }
	public HashSet ajc$interFieldGet$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd() { return r1b; }
	public void ajc$interFieldSet$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd(HashSet v) { r1b = v; }
	public HashSet ajc$interFieldGet$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd() { return r2f; }
	public void ajc$interFieldSet$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd(HashSet v) { r2f = v; }
	public HashSet ajc$interFieldGet$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd() { return r2b; }
	public void ajc$interFieldSet$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd(HashSet v) { r2b = v; }

	/**
	 * Node overrides neither equals nor hashCode, so relations and set match nodes by identity:
	 * two nodes with the same name stay distinct.
	 */
	public String toString() { return _name; }

	/** Test shorthand: the expected contents of a set lookup. */
	static Set<Object> set(Object ... xs) { return new HashSet<Object>(Arrays.asList(xs)); }
}
