package ral.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import ral.internal.ImmutableArrayListAdaptor;
import ral.lang.Pair;
import ral.lang.SimpleRelationship;

/**
 * Provide basic implementation of a relationship which is backed by a hashmap where the elements are not 
 * allowed to have any additional information associated with them.  
 * The from and to types do not need to be the same.
 */
public class SimpleHashArrayRel<FROM,TO>
	implements SimpleRelationship<FROM,TO>
{
	// Linked values indexed by FROM value (forward) and by TO value (backward)
	private final HashMap<FROM,ArrayList<TO> > _fwd;
	/**
	 * Lists keep duplicates: adding (a,b) twice stores b twice under a and a twice under b.
	 */
	private final HashMap<TO,ArrayList<FROM> > _bwd;

	public SimpleHashArrayRel()
	{
		_fwd = new HashMap<FROM,ArrayList<TO> >();
		_bwd = new HashMap<TO,ArrayList<FROM> >();
	}

	public SimpleHashArrayRel(Collection<? extends Pair<FROM,TO> > r) {
		this();
		for(Pair<FROM,TO> p : r)
			add(p.from(),p.to());
	}


	public boolean add(FixedPair<FROM,TO> a) { return add(a.from(),a.to()); }

	/**
	 * Builds a new pair without checking that the link exists.
	 */
	public FixedPair<FROM,TO> get(FROM f, TO t) { return new FixedPair<FROM,TO>(f,t); }

	/**
	 * Always returns true, since ArrayList.add always does.
	 */
	public boolean add(FROM f, TO t) {
		ArrayList<TO> ts = _fwd.get(f);
		ArrayList<FROM> fs = _bwd.get(t);

		if(ts==null) {
			ts = new ArrayList<TO>();
			_fwd.put(f,ts);
		}

		if(fs==null) {
			fs = new ArrayList<FROM>();
			_bwd.put(t,fs);
		}
			
		fs.add(f);
		return ts.add(t);
	}

	public void clearFrom(FROM f) {
		ArrayList<TO> ts = _fwd.get(f);
		if(ts==null)
			return;

		for(TO p : ts) {
			// This set should have p in it.
			ArrayList<FROM> fs = _bwd.get(p);
			// remove deletes only the first match. Each copy of p in ts removes one f, so
			// duplicates pair off one for one.
			fs.remove(f);
		}
		_fwd.remove(f);
	}

	public void clearTo(TO t) {
		ArrayList<FROM> fs = _bwd.get(t);
		if(fs==null)
			return;

		for(FROM p : fs) {
			// This set should have p in it.
			ArrayList<TO> ts = _fwd.get(p);
			// Each copy of p in fs removes one t, so duplicate links pair off one for one.
			ts.remove(t);
		}
		_bwd.remove(t);
	}

	/**
	 * f must differ from t, or add() appends to the list being iterated.
	 */
	public void copyFrom(FROM f, FROM t) {
		ArrayList<TO> fs = _fwd.get(f);
		if(fs==null)
			return;

		for(TO p : fs) {
			add(t,p);
		}
		
		return;
	}

	/**
	 * f must differ from t, or add() appends to the list being iterated.
	 */
	public void copyTo(TO f, TO t) {
		ArrayList<FROM> fs = _bwd.get(f);
		if(fs==null)
			return;

		for(FROM p : fs) {
			add(p,t);
		}
		
		return;
	}

	public boolean remove(Pair<FROM,TO> p) { return remove(p.from(),p.to()); }

	/**
	 * Drops one occurrence from each list. The return reflects only the forward list.
	 */
	public boolean remove(FROM f, TO t) {
		ArrayList<FROM> fs = _bwd.get(t);		
		if(fs != null)
			fs.remove(f);
		
		ArrayList<TO> ts = _fwd.get(f);
		if(ts != null)
			return ts.remove(t);

		return false;
	}

	public ArrayList<FixedPair<FROM,TO> > toPairs(TO t) {
		ArrayList<FixedPair<FROM,TO> > ps = new ArrayList<FixedPair<FROM,TO> >();
		for(FROM f : to(t))
			ps.add(new FixedPair<FROM,TO>(f,t));
		return ps;
	}

	public ArrayList<FixedPair<FROM,TO> > fromPairs(FROM f) {
		ArrayList<FixedPair<FROM,TO> > ps = new ArrayList<FixedPair<FROM,TO> >();
		for(TO t : from(f))
			ps.add(new FixedPair<FROM,TO>(f,t));
		return ps;
	}

	public ImmutableArrayListAdaptor<FROM> to(TO t) {
		// An unseen t gets an empty list stored, so the returned view sees later adds.
		ArrayList<FROM> fs = _bwd.get(t);
		if(fs == null) {
			fs = new ArrayList<FROM>();
			_bwd.put(t,fs);
		}

		return new ImmutableArrayListAdaptor<FROM>(fs);
	}

	public ImmutableArrayListAdaptor<TO> from(FROM f) {
		// An unseen f gets an empty list stored, so the returned view sees later adds.
		ArrayList<TO> ts = _fwd.get(f);
		if(ts == null) {
			ts = new ArrayList<TO>();
			_fwd.put(f,ts);
		}

		return new ImmutableArrayListAdaptor<TO>(ts);
	}
}
