/*
 * Stores a many-to-many relation directly on the related objects rather than in the relation
 * instance, which has no fields of its own. AspectJ declare-parents makes every FROM implement Fwd
 * and every TO implement Bwd, and inter-type fields give each of them a HashSet. A FROM's forward
 * set holds its TO partners and a TO's backward set holds its FROM partners. Each mutating method
 * updates both sides, so t is in f's forward set exactly when f is in t's backward set. Queries
 * return adaptor objects built around these stored sets.
 */
package ral.util;

import java.util.HashSet;
import java.util.Set;

import org.aspectj.internal.lang.annotation.ajcDeclareParents;
import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.annotation.Aspect;

import ral.internal.ImmutableHashSetAdaptor;
import ral.internal.ImmutableHashSetGenerate1stAdaptor;
import ral.internal.ImmutableHashSetGenerate2ndAdaptor;
import ral.lang.Pair;
import ral.lang.SimpleRelationship;

/**
 * A simple relationship that statically adds the backward reference to the backend class.
 * 
 *
 *
 * @param <FROM>
 * @param <TO>
 */
@Aspect
public abstract class SimpleStaticRel<FROM,TO> implements SimpleRelationship<FROM,TO> {

	// TO implements Bwd
	@ajcDeclareParents(targetTypePattern = "TO", parentTypes = "ral.util.SimpleStaticRel$Bwd", isExtends = false)
	void ajc$declare_parents_1() {}

	// FROM implements Fwd
	@ajcDeclareParents(targetTypePattern = "FROM", parentTypes = "ral.util.SimpleStaticRel$Fwd", isExtends = false)
	void ajc$declare_parents_2() {}

	// inter-type field Fwd.fwd (private final), woven into every Fwd implementor
	@ajcITD(targetType = "ral.util.SimpleStaticRel$Fwd", name = "fwd", modifiers = 18)
	public static void ajc$interFieldInit$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd(Fwd ajc$this_) {
		// Each Fwd implementor starts with its own empty set, so a FROM that was never related has
		// an empty forward set rather than none.
		ajc$this_.ajc$interFieldSet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd(new HashSet());
	}

	/**
	 * Every method below reaches forward sets only through this accessor, which goes through the
	 * Fwd interface.
	 */
	public static HashSet ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd(Fwd fwd) {
		return fwd.ajc$interFieldGet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd();
	}

	public static void ajc$interFieldSetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd(Fwd fwd,
			HashSet set) {
		fwd.ajc$interFieldSet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd(set);
	}

	// inter-type field Bwd.bwd (private final), woven into every Bwd implementor
	@ajcITD(targetType = "ral.util.SimpleStaticRel$Bwd", name = "bwd", modifiers = 18)
	public static void ajc$interFieldInit$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd(Bwd ajc$this_) {
		// Each TO likewise starts with its own empty backward set.
		ajc$this_.ajc$interFieldSet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd(new HashSet());
	}

	public static HashSet ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd(Bwd bwd) {
		return bwd.ajc$interFieldGet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd();
	}

	public static void ajc$interFieldSetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd(Bwd bwd,
			HashSet set) {
		bwd.ajc$interFieldSet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd(set);
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#add(FROM, TO[])
	 */
	public boolean add(FROM f, TO... ts) {
		// r ends true if at least one pair was new; with no arguments it stays false.
		boolean r = false;
		for (TO t: ts) {
			// add(f, t) is left of || so short-circuiting never skips it; for ts = {x, y} with x
			// new, r becomes true and y is still added.
			r = add(f, t) || r;
		}
		return r;
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#addTo(TO, FROM[])
	 */
	public boolean addTo(TO t, FROM... fs) {
		boolean r = false;
		for (FROM f: fs) {
			// Same pattern with the roles swapped: each f is linked to the single t.
			r = add(f, t) || r;
		}
		return r;
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#add(FROM, TO)
	 */
	public boolean add(FROM _f, TO _t) {
		// The casts throw ClassCastException for any argument whose class does not implement Fwd
		// or Bwd.
		Fwd f = (Fwd) _f;
		Bwd t = (Bwd) _t;
		// The forward result is discarded and the return comes from the backward set; while both
		// sides stay in step they agree, so adding (a, x) a second time returns false.
		ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd(f).add(_t);
		return ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd(t).add(_f);
	}

	public boolean add(FixedPair<FROM,TO> x) {
		return add(x.from(),x.to());
	}



	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#get(FROM, TO)
	 */
	public FixedPair<FROM, TO> get(FROM f, TO t) {
		// Builds the pair from the two arguments without checking whether they are related.
		return new FixedPair(f,t);
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#remove(ral.lang.Pair)
	 */
	public boolean remove(Pair<FROM, TO> p) {
		return remove(p.from(), p.to());
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#remove(FROM, TO)
	 */
	public boolean remove(FROM f, TO t) {
		HashSet<TO> ts = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd((Fwd) f);
		HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd((Bwd) t);
		// Both sides are removed before returning; the result only reports whether f was in t's
		// backward set.
		ts.remove(t);
		return fs.remove(f);
	}

	public void clearFrom(FROM f) {
		HashSet<TO> ts = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd((Fwd) f);
		// Only the partners' backward sets change inside the loop, so ts itself is not modified
		// while it is iterated; it is emptied afterwards.
		for (TO t: ts) {
			HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd((Bwd) t);
			fs.remove(f);
		}
		ts.clear();
	}
	public void clearTo(TO t) {
		HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd((Bwd) t);
		// Mirror of clearFrom: partners' forward sets lose t first, then t's own set is emptied.
		for (FROM f: fs) {
			HashSet<TO> ts = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd((Fwd) f);
			ts.remove(t);
		}
		fs.clear();
	}
	public void copyFrom(FROM f, FROM t) {
		HashSet<TO> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd((Fwd) f);
		// Each TO of f is linked to t through add, so both sides of every new pair are set and t
		// keeps the partners it already had.
		for (TO p: fs) {
			add(t,p);
		}
	}
	public void copyTo(TO f, TO t) {
		HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd((Bwd) f);
		for (FROM p: fs) {
			// Each FROM related to f becomes related to t as well.
			add(p,t);
		}
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#toPairs(TO)
	 */
	public Set<FixedPair<FROM, TO>> toPairs(TO t) {
		// The adaptor receives t's stored backward set together with t itself.
		return new ImmutableHashSetGenerate1stAdaptor<FROM,TO>(
				ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd((Bwd) t), t);
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#fromPairs(FROM)
	 */
	public Set<FixedPair<FROM, TO>> fromPairs(FROM f) {
		// The adaptor receives f itself together with f's stored forward set.
		return new ImmutableHashSetGenerate2ndAdaptor<FROM,TO>(f,
				ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd((Fwd) f));
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#to(TO)
	 */
	public Set<FROM> to(TO t) {
		return new ImmutableHashSetAdaptor<FROM>(
				ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd((Bwd) t));
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#from(FROM)
	 */
	public Set<TO> from(FROM f) {
		return new ImmutableHashSetAdaptor<TO>(
				ajc$interFieldGetDispatch$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd((Fwd) f));
	}

	/**
	 * Accessor pair through which the relation reads and writes the forward set added to each
	 * FROM.
	 */
	public static interface Fwd {
		HashSet ajc$interFieldGet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd();

		void ajc$interFieldSet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Fwd$fwd(HashSet set);
	};

	/**
	 * Accessor pair for the backward set added to each TO.
	 */
	public static interface Bwd {
		HashSet ajc$interFieldGet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd();

		void ajc$interFieldSet$ral_util_SimpleStaticRel$ral_util_SimpleStaticRel$Bwd$bwd(HashSet set);
	};

}
