/*
 * Keeps a many-to-many relation on the related objects themselves: FROM types are made to
 * implement this class's own Fwd and TO types its own Bwd, each receiving a HashSet through an
 * inter-type field. Because these interfaces and their accessor names belong to this class, a type
 * taking part in both this relation and SimpleStaticRel gets two separate pairs of sets. Every
 * mutating method changes the forward and backward sets together. The relation instance holds no
 * state.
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
 * A simple relationship that statically adds the forward and backward reference to the backend class.
 * It is the same as SimpleStaticRel, but the collection is inside a different interface type.
 *
 * @param <FROM>
 * @param <TO>
 */
@Aspect
public abstract class SimpleStaticRel2<FROM,TO> implements SimpleRelationship<FROM,TO> {

	// TO implements Bwd
	@ajcDeclareParents(targetTypePattern = "TO", parentTypes = "ral.util.SimpleStaticRel2$Bwd", isExtends = false)
	void ajc$declare_parents_1() {}

	// FROM implements Fwd
	@ajcDeclareParents(targetTypePattern = "FROM", parentTypes = "ral.util.SimpleStaticRel2$Fwd", isExtends = false)
	void ajc$declare_parents_2() {}

	// inter-type field Fwd.fwd (private final), woven into every Fwd implementor
	@ajcITD(targetType = "ral.util.SimpleStaticRel2$Fwd", name = "fwd", modifiers = 18)
	public static void ajc$interFieldInit$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd(Fwd ajc$this_) {
		// A fresh empty forward set per Fwd implementor, so unrelated objects report no partners
		// instead of failing.
		ajc$this_.ajc$interFieldSet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd(new HashSet());
	}

	/**
	 * All reads of forward sets in this class pass through this accessor.
	 */
	public static HashSet ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd(Fwd fwd) {
		return fwd.ajc$interFieldGet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd();
	}

	public static void ajc$interFieldSetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd(Fwd fwd,
			HashSet set) {
		fwd.ajc$interFieldSet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd(set);
	}

	// inter-type field Bwd.bwd (private final), woven into every Bwd implementor
	@ajcITD(targetType = "ral.util.SimpleStaticRel2$Bwd", name = "bwd", modifiers = 18)
	public static void ajc$interFieldInit$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd(Bwd ajc$this_) {
		// A fresh empty backward set per Bwd implementor.
		ajc$this_.ajc$interFieldSet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd(new HashSet());
	}

	public static HashSet ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd(Bwd bwd) {
		return bwd.ajc$interFieldGet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd();
	}

	public static void ajc$interFieldSetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd(Bwd bwd,
			HashSet set) {
		bwd.ajc$interFieldSet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd(set);
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#add(FROM, TO)
	 */
	public boolean add(FROM _f, TO _t) {
		// A ClassCastException is thrown here if either argument's class lacks the declared
		// interface.
		Fwd f = (Fwd) _f;
		Bwd t = (Bwd) _t;
		// The forward add result is ignored; the returned value comes from the backward set, so a
		// repeated add returns false.
		ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd(f).add(_t);
		return ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd(t).add(_f);
	}

	public boolean add(FixedPair<FROM,TO> x) {
		// Unpacks the pair and delegates to the two-argument add.
		return add(x.from(),x.to());
	}


	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#get(FROM, TO)
	 */
	public FixedPair<FROM, TO> get(FROM f, TO t) {
		// Creates a pair whether or not the two objects are related.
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
		HashSet<TO> ts = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd((Fwd) f);
		HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd((Bwd) t);
		// Removal happens on both sides; only the backward removal decides the result.
		ts.remove(t);
		return fs.remove(f);
	}

	public void clearFrom(FROM f) {
		HashSet<TO> ts = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd((Fwd) f);
		// The loop edits only the partners' backward sets, leaving ts unchanged until the clear
		// that follows.
		for (TO t: ts) {
			HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd((Bwd) t);
			fs.remove(f);
		}
		ts.clear();
	}
	public void clearTo(TO t) {
		HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd((Bwd) t);
		// The loop edits only the partners' forward sets; fs is cleared after the loop.
		for (FROM f: fs) {
			HashSet<TO> ts = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd((Fwd) f);
			ts.remove(t);
		}
		fs.clear();
	}
	public void copyFrom(FROM f, FROM t) {
		HashSet<TO> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd((Fwd) f);
		// Routing through add keeps the backward set of each partner p in step; for f related to
		// {x, y}, t gains x and y and each of them gains t.
		for (TO p: fs) {
			add(t,p);
		}
	}
	public void copyTo(TO f, TO t) {
		HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd((Bwd) f);
		for (FROM p: fs) {
			// Relates each FROM of f to t through add, updating both sides.
			add(p,t);
		}
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#toPairs(TO)
	 */
	public Set<FixedPair<FROM, TO>> toPairs(TO t) {
		// Built from t's stored backward set and t.
		return new ImmutableHashSetGenerate1stAdaptor<FROM,TO>(
				ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd((Bwd) t), t);
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#fromPairs(FROM)
	 */
	public Set<FixedPair<FROM, TO>> fromPairs(FROM f) {
		// Built from f and f's stored forward set.
		return new ImmutableHashSetGenerate2ndAdaptor<FROM,TO>(f,
				ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd((Fwd) f));
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#to(TO)
	 */
	public Set<FROM> to(TO t) {
		// The adaptor is built around the set stored on t.
		return new ImmutableHashSetAdaptor<FROM>(
				ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd((Bwd) t));
	}

	/* (non-Javadoc)
	 * @see ral.lang.SimpleRelationship#from(FROM)
	 */
	public Set<TO> from(FROM f) {
		return new ImmutableHashSetAdaptor<TO>(
				ajc$interFieldGetDispatch$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd((Fwd) f));
	}

	/**
	 * Accessors for the forward set held by each FROM in this relation.
	 */
	public static interface Fwd {
		HashSet ajc$interFieldGet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd();

		void ajc$interFieldSet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Fwd$fwd(HashSet set);
	};

	/**
	 * Accessors for the backward set held by each TO in this relation.
	 */
	public static interface Bwd {
		HashSet ajc$interFieldGet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd();

		void ajc$interFieldSet$ral_util_SimpleStaticRel2$ral_util_SimpleStaticRel2$Bwd$bwd(HashSet set);
	};

}
