package ral.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import ral.internal.ImmutableHashSetAdaptor;
import ral.internal.ImmutableHashSetProject1stAdaptor;
import ral.internal.ImmutableHashSetProject2ndAdaptor;
import ral.lang.Pair;
import ral.lang.Relationship;

/**
 * Provide basic implementation of a relationship which is backed by a hashmap.
 */
public class HashRel<FROM,TO,T extends Pair<FROM,TO> >
	implements Relationship<FROM,TO,T>
{
	// Pairs indexed by their FROM value (forward) and by their TO value (backward)
	private final HashMap<FROM,HashSet<T> > _fwd;
	/**
	 * Invariant: every pair is stored both in _fwd under its FROM and in _bwd under its TO.
	 */
	private final HashMap<TO,HashSet<T> > _bwd;

	public HashRel()
	{
		_fwd = new HashMap<FROM,HashSet<T> >();
		_bwd = new HashMap<TO,HashSet<T> >();
	}

	public HashRel(Collection<? extends T> r) {
		this();
		for(T p : r)
			add(p);
	}

	public boolean add(T pair) {
		// Missing buckets are created in both maps before the pair goes into each.
		HashSet<T> ts = _fwd.get(pair.from());
		HashSet<T> fs = _bwd.get(pair.to());

		if(ts==null) {
			ts = new HashSet<T>();
			_fwd.put(pair.from(),ts);
		}

		if(fs==null) {
			fs = new HashSet<T>();
			_bwd.put(pair.to(),fs);
		}
			
		fs.add(pair);
		// The return reflects only the forward set. The invariant keeps it in step with the
		// backward set.
		return ts.add(pair);
	}

	public T get(FROM f, TO t) {
		HashSet<T> fs=_bwd.get(t);
		if(fs==null)
			return null;

		Iterator<T> iter = fs.iterator();
		while(iter.hasNext()) {
			T x = iter.next();
			// FROM is matched with equals(), as the maps match their keys. Returns null when
			// nothing matches.
			if(x.from().equals(f))
				return x;
		}

		return null;
	}

	public void clearFrom(FROM f) {
		HashSet<T> ts = _fwd.get(f);
		if(ts==null)
			return;

		// Relies on the invariant: a pair without its backward bucket would throw
		// NullPointerException here.
		for(T p : ts) {
			// This set should have p in it.
			HashSet<T> fs = _bwd.get(p.to());
			fs.remove(p);
		}
		// Backward buckets left empty stay in _bwd.
		_fwd.remove(f);
	}

	public void clearTo(TO t) {
		HashSet<T> fs = _bwd.get(t);
		if(fs==null)
			return;

		for(T p : fs) {
			// This set should have p in it.
			HashSet<T> ts = _fwd.get(p.from());
			ts.remove(p);
		}
		// Forward buckets left empty stay in _fwd.
		_bwd.remove(t);
	}

	/**
	 * f must differ from t, or add() grows the set being iterated.
	 */
	public void copyFrom(FROM f, FROM t) {
		HashSet<T> fs = _fwd.get(f);
		if(fs==null)
			return;

		for(T p : fs) {
			@SuppressWarnings("unchecked")
				T np = (T)p.clone(t,p.to());
			add(np);
		}
		
		return;
	}

	/**
	 * f must differ from t, or add() grows the set being iterated.
	 */
	public void copyTo(TO f, TO t) {
		HashSet<T> fs = _bwd.get(f);
		if(fs==null)
			return;

		for(T p : fs) {
			@SuppressWarnings("unchecked")
				T np = (T)p.clone(p.from(),t);
			add(np);
		}
		
		return;
	}

	public boolean remove(Pair<FROM,TO> p) { return remove(p.from(),p.to()); }

	/**
	 * Both values are matched with equals(). Returns false when either bucket is absent.
	 */
	public boolean remove(FROM f, TO t) {
		HashSet<T> fs = _bwd.get(t);
		
		HashSet<T> ts = _fwd.get(f);
		
		if(fs != null && ts != null) {
			// Find the matching pair in the forward set
			Iterator<T> iterator = ts.iterator();
			T i;
			while(iterator.hasNext()) {
				i = iterator.next();
				if(i.from().equals(f) && i.to().equals(t)) {
					ts.remove(i);
					return fs.remove(i);
				}
			}

			return false;
		}
	
		return false;
	}

	public Set<T> toPairs(TO t) {
		// An unseen t gets an empty bucket stored, so lookups also grow _bwd.
		HashSet<T> fs = _bwd.get(t);
		if(fs == null) {
			fs = new HashSet<T>();
			_bwd.put(t,fs);
		}

		return new ImmutableHashSetAdaptor<T>(fs);
	}

	public Set<T> fromPairs(FROM f) {
		HashSet<T> ts = _fwd.get(f);
		if(ts == null) {
			ts = new HashSet<T>();
			_fwd.put(f,ts);
		}
		
		return new ImmutableHashSetAdaptor<T>(ts);
	}

	public Set<FROM> to(TO t) {
		// The stored empty bucket lets the returned view see later adds for t.
		HashSet<T> fs = _bwd.get(t);
		if(fs == null) {
			fs = new HashSet<T>();
			_bwd.put(t,fs);
		}

		return new ImmutableHashSetProject1stAdaptor<FROM,TO,T>(fs);
	}

	public Set<TO> from(FROM f) {
		// The stored empty bucket lets the returned view see later adds for f.
		HashSet<T> ts = _fwd.get(f);
		if(ts == null) {
			ts = new HashSet<T>();
			_fwd.put(f,ts);
		}

		return new ImmutableHashSetProject2ndAdaptor<FROM,TO,T>(ts);
	}
}
