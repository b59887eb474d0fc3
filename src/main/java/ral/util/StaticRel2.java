/*
 * Holds a relation of tuple objects T, each pairing one FROM with one TO object, inside HashSet
 * fields that the aspect introduces into both endpoint types. Each tuple added is kept in two
 * places, the forward set of its from() and the backward set of its to(); the removal and clearing
 * methods delete it from both, which keeps the two views consistent. New tuples for copies come
 * from clone with one end swapped and go through add. Queries expose adaptors over the stored
 * tuples or over their projected endpoints.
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
 * Binary relationship whose pairs are kept in sets introduced
 * into the FROM and TO objects.
 * @param <FROM> result type of from() method
 * @param <TO> result type of to() method
 * @param <T> relation tuple type
 */
@Aspect
public abstract class StaticRel2<FROM, TO, T extends Pair<FROM, TO>>
  implements Relationship<FROM, TO, T>
{
  /**
   * Declares that every TO type implements Bwd and every FROM type implements Fwd; the methods
   * below depend on this to cast their arguments.
   */
  @ajcDeclareParents(targetTypePattern = "TO", parentTypes = "ral.util.StaticRel2$Bwd", isExtends = false)
  void ajc$declare_parents_1() {}
  @ajcDeclareParents(targetTypePattern = "FROM", parentTypes = "ral.util.StaticRel2$Fwd", isExtends = false)
  void ajc$declare_parents_2() {}

  /**
   * Accessors through which the forward tuple set of a FROM object is read and replaced.
   */
  public interface Fwd {
    HashSet ajc$interFieldGet$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd();
    void ajc$interFieldSet$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd(HashSet v);
  }
  /**
   * Installs a fresh empty forward set on each new Fwd object, so later reads find a set ready for
   * use.
   */
  @ajcITD(targetType = "ral.util.StaticRel2$Fwd", name = "fwd",
      modifiers = 18)
  public static void ajc$interFieldInit$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd(Fwd from) {
    from.ajc$interFieldSet$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd(new HashSet());
  }
  public static HashSet ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd(Fwd from) { return from.ajc$interFieldGet$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd(); }
  public static void ajc$interFieldSetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd(Fwd from, HashSet v) { from.ajc$interFieldSet$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd(v); }

  /**
   * Accessors for the backward tuple set of a TO object.
   */
  public interface Bwd {
    HashSet ajc$interFieldGet$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd();
    void ajc$interFieldSet$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd(HashSet v);
  }
  @ajcITD(targetType = "ral.util.StaticRel2$Bwd", name = "bwd", modifiers = 18)
  public static void ajc$interFieldInit$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd(Bwd to) {
    to.ajc$interFieldSet$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd(new HashSet());
  }
  public static HashSet ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd(Bwd to) { return to.ajc$interFieldGet$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd(); }
  public static void ajc$interFieldSetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd(Bwd to, HashSet v) { to.ajc$interFieldSet$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd(v); }

  public boolean add(T a) {
    Fwd f;
    Bwd t;
    f = (Fwd) a.from();
    t = (Bwd) a.to();
    ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd(f).add(a);
    // The tuple object itself goes into both sets; the returned flag is the backward set's, true
    // only when no equal tuple was there.
    return ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd(t).add(a);
  }

  public T get(FROM f, TO t) {
    @SuppressWarnings({"unchecked", "SuspiciousMethodCalls"})
    final HashSet<T> hs = ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd( (Fwd)f );
    // Scans the forward set of f and compares to() by equals; with no match the result is null.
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
    HashSet<T> ts = ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd((Fwd) f);
    @SuppressWarnings("unchecked")
    HashSet<T> fs = ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd((Bwd) t);
    // Tuples are matched by identity of both ends. The method returns right after removing, which
    // matters because continuing to iterate ts after ts.remove would throw
    // ConcurrentModificationException. Unmatched arguments leave both sets untouched and give
    // false.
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
    HashSet<T> ts = ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd( (Fwd)f );
    // Strikes every tuple of f from the backward set of that tuple's to() before emptying f's own
    // set.
    for (T p : ts) {
      @SuppressWarnings("unchecked")
      HashSet<T> fs = ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd( (Bwd)p.to() );
      fs.remove(p);
    }
    ts.clear();
  }

  public void clearTo(TO t) {
    @SuppressWarnings("unchecked")
    HashSet<T> fs = ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd( (Bwd)t );
    // Strikes every tuple ending at t from its from() side, then empties t's set.
    for (T p : fs) {
      @SuppressWarnings("unchecked")
      HashSet<T> ts = ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd( (Fwd)p.from() );
      ts.remove(p);
    }
    fs.clear();
  }

  public void copyFrom(FROM f, FROM t) {
    @SuppressWarnings("unchecked")
    HashSet<T> fs = ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd( (Fwd)f );
    for (T p : fs) {
      // Copies each tuple of f with its FROM end set to t: from (f, a) and (f, b) come (t, a) and
      // (t, b); f keeps its tuples.
      @SuppressWarnings("unchecked")
      T np = (T) p.clone(t, p.to());
      add(np);
    }
  }

  public void copyTo(TO f, TO t) {
    @SuppressWarnings("unchecked")
    HashSet<T> fs = ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd((Bwd)f);
    for (T p : fs) {
      // Each tuple (x, f) is copied as (x, t).
      @SuppressWarnings("unchecked")
      T np = (T) p.clone(p.from(), t);
      add(np);
    }
  }

  public Set<T> toPairs(TO t) {
    // Exposes t's backward tuples through the adaptor.
    return new ImmutableHashSetAdaptor<T>(ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd((Bwd)t));
  }

  public Set<T> fromPairs(FROM f) {
    return new ImmutableHashSetAdaptor<T>(ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd((Fwd)f));
  }

  public Set<FROM> to(TO t) {
    // FROM ends of t's tuples, obtained by projecting the backward set.
    return new ImmutableHashSetProject1stAdaptor<>(ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Bwd$bwd((Bwd)t));
  }

  public Set<TO> from(FROM f) {
    // TO ends of f's tuples, projected from the forward set.
    return new ImmutableHashSetProject2ndAdaptor<>(ajc$interFieldGetDispatch$ral_util_StaticRel2$ral_util_StaticRel2$Fwd$fwd((Fwd)f));
  }

}
