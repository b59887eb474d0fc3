package ral.util;

import ral.lang.One2ManyRelationship;
import ral.lang.Pair;

/**
 * Extend regular relationship to force a single to 
 */
public class One2ManyHashRel<FROM,TO,T extends Pair<FROM,TO> >
	extends HashRel<FROM,TO,T> implements One2ManyRelationship<FROM,TO,T>
{
	public boolean add(T pair) {
		// Checked only with assertions enabled. Each TO may have at most one link. toPairs also
		// stores an empty bucket for it.
		assert(toPairs(pair.to()).size()==0);
		return super.add(pair);
	}
}
