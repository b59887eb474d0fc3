/*
 * Keeps a many-to-many link between FROM and TO objects without storing pair objects. The aspect
 * makes FROM types implement Fwd and TO types implement Bwd, and gives each an introduced HashSet
 * field that starts empty. Every mutating method touches both sides, so t sits in f's forward set
 * just when f sits in t's backward set, and the copy methods go through add to keep that rule.
 * Queries read one side and wrap the set in an adaptor, with pairs produced as FixedPair values on
 * demand. Arguments must be objects woven to implement Fwd or Bwd, or the casts throw
 * ClassCastException.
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
 * Simple binary relationship
 * <p>
 * Every FROM object keeps the set of its TO objects and every TO object
 * keeps the set of its FROM objects; both sets are introduced by this aspect.
 * @param <FROM> result type of from() method
 * @param <TO> result type of to() method
 */
@Aspect
public abstract class SimpleStaticRel3<FROM, TO> implements SimpleRelationship<FROM, TO>
{
  /**
   * Makes every TO type implement Bwd and, below, every FROM type implement Fwd, which is what
   * lets the relation methods cast their arguments.
   */
  @ajcDeclareParents(targetTypePattern = "TO", parentTypes = "ral.util.SimpleStaticRel3$Bwd", isExtends = false)
  void ajc$declare_parents_1() {}
  @ajcDeclareParents(targetTypePattern = "FROM", parentTypes = "ral.util.SimpleStaticRel3$Fwd", isExtends = false)
  void ajc$declare_parents_2() {}

  // Holder of the set of TO objects linked to a FROM object
  public interface Fwd {
    /**
     * Getter and setter the weaving supplies on each Fwd object; the relation methods reach the
     * forward set only through the static get dispatch below.
     */
    HashSet ajc$interFieldGet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd();
    void ajc$interFieldSet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(HashSet v);
  }
  /**
   * Runs for each new Fwd object and installs an empty set, so the relation methods can read and
   * add to it without a null check.
   */
  @ajcITD(targetType = "ral.util.SimpleStaticRel3$Fwd", name = "fwd", modifiers = 18)
  public static void ajc$interFieldInit$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(Fwd from) {
    from.ajc$interFieldSet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(new HashSet());
  }
  public static HashSet ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(Fwd from) {
    return from.ajc$interFieldGet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd();
  }
  public static void ajc$interFieldSetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(Fwd from, HashSet v) {
    from.ajc$interFieldSet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(v);
  }

  // Holder of the set of FROM objects linked to a TO object
  public interface Bwd {
    HashSet ajc$interFieldGet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd();
    void ajc$interFieldSet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(HashSet v);
  }
  /**
   * Same start-up step for Bwd objects: each gets its own empty backward set.
   */
  @ajcITD(targetType = "ral.util.SimpleStaticRel3$Bwd", name = "bwd", modifiers = 18)
  public static void ajc$interFieldInit$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(Bwd to) {
    to.ajc$interFieldSet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(new HashSet());
  }
  public static HashSet ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(Bwd to) {
    return to.ajc$interFieldGet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd();
  }
  public static void ajc$interFieldSetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(Bwd to, HashSet v) {
    to.ajc$interFieldSet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(v);
  }

  // Relation methods
  public boolean add(FROM _f, TO _t) {
    @SuppressWarnings("unchecked")
    Fwd f = (Fwd) _f;
    @SuppressWarnings("unchecked")
    Bwd t = (Bwd) _t;
    // Both sides are updated; the result is that of the backward add, so it is false when f was
    // already linked to t, since HashSet.add returns false for an element already present.
    ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(f).add(_t);
    return ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(t).add(_f);
  }

  public boolean add(FixedPair<FROM, TO> x) {
    return add(x.from(), x.to());
  }

  /**
   * Builds a new FixedPair from the arguments without looking at either set, so a pair is returned
   * even when f and t are not linked.
   */
  public FixedPair<FROM, TO> get(FROM f, TO t) {
    return new FixedPair<FROM, TO>(f, t);
  }

  public boolean remove(Pair<FROM, TO> p) {
    return remove(p.from(), p.to());
  }

  public boolean remove(FROM f, TO t) {
    @SuppressWarnings("unchecked")
    HashSet<TO> ts = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd((Fwd) f);
    @SuppressWarnings("unchecked")
    HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd((Bwd) t);
    // Removes the link from both sides; the result comes from the backward set, so unlinked
    // arguments give false and change nothing.
    ts.remove(t);
    return fs.remove(f);
  }

  public void clearFrom(FROM f) {
    @SuppressWarnings("unchecked")
    HashSet<TO> ts = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd( (Fwd)f );
    // Walks f's forward set first to strike f from each linked TO object's backward set; clearing
    // it earlier would lose the list of objects to update.
    for (TO t : ts) {
      @SuppressWarnings("unchecked")
      HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd( (Bwd)t );
      fs.remove(f);
    }
    ts.clear();
  }

  public void clearTo(TO t) {
    @SuppressWarnings("unchecked")
    HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd( (Bwd)t );
    // Mirror of clearFrom: every linked FROM object drops t before t's own set is emptied.
    for (FROM f : fs) {
      @SuppressWarnings("unchecked")
      HashSet<TO> ts = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd( (Fwd)f );
      ts.remove(t);
    }
    fs.clear();
  }

  /**
   * Links t to each TO object linked to f, keeping t's existing links and leaving f as it was;
   * e.g. with f linked to {a, b} and t to {b}, t ends linked to {a, b}, and a and b both hold t.
   */
  public void copyFrom(FROM f, FROM t) {
    @SuppressWarnings("unchecked")
    HashSet<TO> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd( (Fwd)f );
    for (TO p : fs) {
      add(t, p);
    }
  }

  public void copyTo(TO f, TO t) {
    @SuppressWarnings("unchecked")
    HashSet<FROM> fs = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd((Bwd)f);
    for (FROM p : fs) {
      add(p, t);
    }
  }

  public Set<FixedPair<FROM, TO>> toPairs(TO t) {
    @SuppressWarnings("unchecked")
    HashSet<FROM> h = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd((Bwd)t);
    // Passes the backward set together with t, so the adaptor has both endpoints needed for the
    // pairs that end at t.
    return new ImmutableHashSetGenerate1stAdaptor<FROM, TO>(h, t);
  }

  public Set<FixedPair<FROM, TO>> fromPairs(FROM f) {
    @SuppressWarnings("unchecked")
    HashSet<TO> h = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd((Fwd)f);
    // Same for pairs starting at f: f plus its forward set.
    return new ImmutableHashSetGenerate2ndAdaptor<FROM, TO>(f, h);
  }

  public Set<FROM> to(TO t) {
    @SuppressWarnings("unchecked")
    HashSet<FROM> h = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd((Bwd)t);
    // The objects linked to t are read from its backward set, so no scan of FROM objects is
    // needed.
    return new ImmutableHashSetAdaptor<FROM>(h);
  }

  public Set<TO> from(FROM f) {
    @SuppressWarnings("unchecked")
    HashSet<TO> h = ajc$interFieldGetDispatch$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd((Fwd)f);
    return new ImmutableHashSetAdaptor<TO>(h);
  }

}
