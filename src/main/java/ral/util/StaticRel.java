/*
 * Keeps a relation as tuple objects of type T, each a Pair of one FROM and one TO object, stored
 * in HashSet fields that the aspect introduces into both endpoints. add puts the same tuple into
 * the forward set of its from() and the backward set of its to(), and the remove and clear methods
 * take it out of both, so either side can be queried without scanning the other. Duplicates are
 * judged by T's equals and hashCode. Copies are new tuples made with clone and fed through add,
 * and queries wrap the tuple sets in adaptors, some projected onto one endpoint.
 */
package ral.util;

import java.util.HashSet;
import java.util.Set;

import org.aspectj.internal.lang.annotation.ajcDeclareParents;
import org.aspectj.internal.lang.annotation.ajcITD;
import org.aspectj.lang.annotation.Aspect;

import ral.internal.ImmutableHashSetAdaptor;
import ral.internal.ImmutableHashSetProject1stAdaptor;
import ral.internal.ImmutableHashSetProject2ndAdaptor;
import ral.lang.Pair;
import ral.lang.Relationship;

/**
 * T is the stored tuple type; FROM and TO objects must be woven to implement Fwd and Bwd, or the
 * casts in the methods below throw ClassCastException.
 */
@Aspect
public abstract class StaticRel<FROM, TO, T extends Pair<FROM, TO>> implements Relationship<FROM, TO, T>
{
  @ajcDeclareParents(targetTypePattern = "TO", parentTypes = "ral.util.StaticRel$Bwd", isExtends = false)
  void ajc$declare_parents_1() {}
  @ajcDeclareParents(targetTypePattern = "FROM", parentTypes = "ral.util.StaticRel$Fwd", isExtends = false)
  void ajc$declare_parents_2() {}

  // Holder of the pairs starting at a FROM object
  public interface Fwd {
    HashSet ajc$interFieldGet$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd();
    void ajc$interFieldSet$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd(HashSet v);
  }
  /**
   * Gives each new Fwd object its own empty tuple set before any relation call uses it.
   */
  @ajcITD(targetType = "ral.util.StaticRel$Fwd", name = "fwd", modifiers = 18)
  public static void ajc$interFieldInit$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd(Fwd from) {
    from.ajc$interFieldSet$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd(new HashSet());
  }
  public static HashSet ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd(Fwd from) {
    return from.ajc$interFieldGet$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd();
  }
  public static void ajc$interFieldSetDispatch$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd(Fwd from, HashSet v) {
    from.ajc$interFieldSet$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd(v);
  }

  // Holder of the pairs ending at a TO object
  public interface Bwd {
    HashSet ajc$interFieldGet$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd();
    void ajc$interFieldSet$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd(HashSet v);
  }
  @ajcITD(targetType = "ral.util.StaticRel$Bwd", name = "bwd", modifiers = 18)
  public static void ajc$interFieldInit$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd(Bwd to) {
    to.ajc$interFieldSet$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd(new HashSet());
  }
  public static HashSet ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd(Bwd to) {
    return to.ajc$interFieldGet$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd();
  }
  public static void ajc$interFieldSetDispatch$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd(Bwd to, HashSet v) {
    to.ajc$interFieldSet$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd(v);
  }

  public boolean add(T a) {
    Fwd f;
    Bwd t;
    f = (Fwd) a.from();
    t = (Bwd) a.to();
    ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd(f).add(a);
    // The result is that of the backward add: false if an equal tuple was already stored there.
    return ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd(t).add(a);
  }

  public T get(FROM f, TO t) {
    @SuppressWarnings("unchecked")
    HashSet<T> hs = ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd( (Fwd)f );
    // Linear scan of f's forward tuples, matching to() with equals; the first hit in HashSet order
    // is returned, or null when f has no tuple to t.
    for (T x : hs) {
      if (x.to().equals(t)) {
        return x;
      }
    }
    return null;
  }

  public boolean remove(Pair<FROM, TO> p) {
    return remove(p.from(), p.to());
  }

  public boolean remove(FROM f, TO t) {
    @SuppressWarnings("unchecked")
    HashSet<T> ts = ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd((Fwd) f);
    @SuppressWarnings("unchecked")
    HashSet<T> fs = ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd((Bwd) t);
    // Matches by reference on both endpoints, unlike get. Returning straight after the first
    // removal keeps the loop from going on over a set it has just changed, which would throw
    // ConcurrentModificationException.
    for(T i : ts) {
      if (i.from() == f && i.to() == t) {
        ts.remove(i);
        return fs.remove(i);
      }
    }
    return false;
  }

  public void clearFrom(FROM f) {
    @SuppressWarnings("unchecked")
    HashSet<T> ts = ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd( (Fwd)f );
    // Each tuple's own to() names the backward set to update, then the forward set is emptied in
    // one step.
    for (T p : ts) {
      @SuppressWarnings("unchecked")
      HashSet<T> fs = ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd( (Bwd)p.to() );
      fs.remove(p);
    }
    ts.clear();
  }

  public void clearTo(TO t) {
    @SuppressWarnings("unchecked")
    HashSet<T> fs = ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd( (Bwd)t );
    // Mirror of clearFrom, using each tuple's from() to find the forward set.
    for (T p : fs) {
      @SuppressWarnings("unchecked")
      HashSet<T> ts = ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd( (Fwd)p.from() );
      ts.remove(p);
    }
    fs.clear();
  }

  public void copyFrom(FROM f, FROM t) {
    @SuppressWarnings("unchecked")
    HashSet<T> fs = ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd( (Fwd)f );
    for (T p : fs) {
      // clone(t, p.to()) yields a new tuple from t to the same TO object; e.g. tuples (f, a) and
      // (f, b) give (t, a) and (t, b), each added on both sides.
      @SuppressWarnings("unchecked")
      T np = (T) p.clone(t, p.to());
      add(np);
    }
  }

  public void copyTo(TO f, TO t) {
    @SuppressWarnings("unchecked")
    HashSet<T> fs = ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd((Bwd)f);
    for (T p : fs) {
      // Replaces the TO end instead: (x, f) becomes (x, t).
      @SuppressWarnings("unchecked")
      T np = (T) p.clone(p.from(), t);
      add(np);
    }
  }

  public Set<T> toPairs(TO t) {
    return new ImmutableHashSetAdaptor<T>(ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd((Bwd)t));
  }

  public Set<T> fromPairs(FROM f) {
    return new ImmutableHashSetAdaptor<T>(ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd((Fwd)f));
  }

  public Set<FROM> to(TO t) {
    // Projects t's tuples onto their FROM ends through the Project1st adaptor.
    return new ImmutableHashSetProject1stAdaptor<>(ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Bwd$bwd((Bwd)t));
  }

  public Set<TO> from(FROM f) {
    // Projects f's tuples onto their TO ends.
    return new ImmutableHashSetProject2ndAdaptor<>(ajc$interFieldGetDispatch$ral_util_StaticRel$ral_util_StaticRel$Fwd$fwd((Fwd)f));
  }

}
