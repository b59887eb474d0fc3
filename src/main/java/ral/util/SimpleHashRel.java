package ral.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import ral.internal.ImmutableHashSetAdaptor;
import ral.lang.Pair;
import ral.lang.SimpleRelationship;

/**
 * Provide basic implementation of a relationship which is backed by a hashmap where the elements are not 
 * allowed to have any additional information associated with them.  
 * The from and to types do not need to be the same.
 */
public class SimpleHashRel<FROM,TO>
	implements SimpleRelationship<FROM,TO>
{
	// Linked values indexed by FROM value (forward) and by TO value (backward)
	private final HashMap<FROM,HashSet<TO> > _fwd;
	/**
	 * Sets collapse repeated links, so adding (a,b) twice stores it once.
	 */
	private final HashMap<TO,HashSet<FROM> > _bwd;

	public SimpleHashRel()
	{
		_fwd = new HashMap<FROM,HashSet<TO> >();
		_bwd = new HashMap<TO,HashSet<FROM> >();
	}

	public SimpleHashRel(Collection<? extends Pair<FROM,TO> > r) {
		this();
		for(Pair<FROM,TO> p : r)
			add(p.from(),p.to());
	}


	public boolean add(FixedPair<FROM,TO> a) { return add(a.from(),a.to()); }

	/**
	 * Builds a new pair without checking that the link exists.
	 */
	public FixedPair<FROM,TO> get(FROM f, TO t) { return new FixedPair<FROM,TO>(f,t); }

	public boolean addFrom(FROM f, TO ... ts) {
		boolean r=false;
		// add() runs before || so every value is added after r turns true. Empty ts returns false.
		for(TO t : ts)
			r = add(f,t) || r;
		return r;
	}

	public boolean addTo(TO t, FROM ... fs) {
		boolean r=false;
		// add() runs before || so every value is added after r turns true. Empty fs returns false.
		for(FROM f : fs)
			r = add(f,t) || r;
		return r;
	}

	public boolean add(FROM f, TO t) {
		HashSet<TO> ts = _fwd.get(f);
		HashSet<FROM> fs = _bwd.get(t);

		if(ts==null) {
			ts = new HashSet<TO>();
			_fwd.put(f,ts);
		}

		if(fs==null) {
			fs = new HashSet<FROM>();
			_bwd.put(t,fs);
		}
			
		fs.add(f);
		// The return reflects only the forward set. The backward add result is ignored.
		return ts.add(t);
	}

	public void clearFrom(FROM f) {
		HashSet<TO> ts = _fwd.get(f);
		if(ts==null)
			return;

		for(TO p : ts) {
			// This set should have p in it.
			HashSet<FROM> fs = _bwd.get(p);
			fs.remove(f);
		}
		// Backward sets left empty stay in _bwd.
		_fwd.remove(f);
	}

	public void clearTo(TO t) {
		HashSet<FROM> fs = _bwd.get(t);
		if(fs==null)
			return;

		for(FROM p : fs) {
			// This set should have p in it.
			HashSet<TO> ts = _fwd.get(p);
			ts.remove(t);
		}
		// Forward sets left empty stay in _fwd.
		_bwd.remove(t);
	}

	/**
	 * f must differ from t, or add() grows the set being iterated.
	 */
	public void copyFrom(FROM f, FROM t) {
		HashSet<TO> fs = _fwd.get(f);
		if(fs==null)
			return;

		for(TO p : fs) {
			add(t,p);
		}
		
		return;
	}

	/**
	 * f must differ from t, or add() grows the set being iterated.
	 */
	public void copyTo(TO f, TO t) {
		HashSet<FROM> fs = _bwd.get(f);
		if(fs==null)
			return;

		for(FROM p : fs) {
			add(p,t);
		}
		
		return;
	}

	public boolean remove(Pair<FROM,TO> p) { return remove(p.from(),p.to()); }

	/**
	 * The return reflects only the forward set.
	 */
	public boolean remove(FROM f, TO t) {
		HashSet<FROM> fs = _bwd.get(t);		
		if(fs != null)
			fs.remove(f);
		
		HashSet<TO> ts = _fwd.get(f);
		if(ts != null)
			return ts.remove(t);

		return false;
	}

	public HashSet<FixedPair<FROM,TO> > toPairs(TO t) {
		HashSet<FixedPair<FROM,TO> > ps = new HashSet<FixedPair<FROM,TO> >();
		for(FROM f : to(t))
			ps.add(new FixedPair<FROM,TO>(f,t));
		return ps;
	}

	public HashSet<FixedPair<FROM,TO> > fromPairs(FROM f) {
		HashSet<FixedPair<FROM,TO> > ps = new HashSet<FixedPair<FROM,TO> >();
		for(TO t : from(f))
			ps.add(new FixedPair<FROM,TO>(f,t));
		return ps;
	}

	public ImmutableHashSetAdaptor<FROM> to(TO t) {
		// An unseen t gets an empty set stored, so lookups also grow _bwd.
		HashSet<FROM> fs = _bwd.get(t);
		if(fs == null) {
			fs = new HashSet<FROM>();
			_bwd.put(t,fs);
		}

		return new ImmutableHashSetAdaptor<FROM>(fs);
	}

	public ImmutableHashSetAdaptor<TO> from(FROM f) {
		// An unseen f gets an empty set stored, so lookups also grow _fwd.
		HashSet<TO> ts = _fwd.get(f);
		if(ts == null) {
			ts = new HashSet<TO>();
			_fwd.put(f,ts);
		}

		return new ImmutableHashSetAdaptor<TO>(ts);
	}
}
