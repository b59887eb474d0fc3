import java.util.HashSet;

import ral.util.AbstractPair;
import ral.util.HashRel;
import ral.util.SimpleStaticRel3;

/**
 * Example: who takes which course, as a HashRel of pair objects, and who follows whom, as a
 * static relation kept on the people themselves.
 */
public class Example
{
	/** A student enrolled in a course. */
	static final class Enrolment extends AbstractPair<String,String>
	{
		Enrolment(String student, String course) { super(student,course); }

		public Enrolment clone(String student, String course) { return new Enrolment(student,course); }
	}

	/**
	 * Stand-in for the AspectJ weaver: what weaving SimpleStaticRel3 into Person would add, written
	 * by hand (Fwd and Bwd, their HashSet fields and the calls of their field initialisers).
	 */
	@SuppressWarnings("rawtypes")
	static final class Person implements SimpleStaticRel3.Fwd, SimpleStaticRel3.Bwd
	{
		private final String _name;
		private HashSet _fwd, _bwd;

		Person(String name)
		{
			_name = name;
			SimpleStaticRel3.ajc$interFieldInit$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(this);
			SimpleStaticRel3.ajc$interFieldInit$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(this);
		}

		public HashSet ajc$interFieldGet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd() { return _fwd; }
		public void ajc$interFieldSet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Fwd$fwd(HashSet v) { _fwd = v; }
		public HashSet ajc$interFieldGet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd() { return _bwd; }
		public void ajc$interFieldSet$ral_util_SimpleStaticRel3$ral_util_SimpleStaticRel3$Bwd$bwd(HashSet v) { _bwd = v; }

		public String toString() { return _name; }
	}

	public static void main(String[] args)
	{
		HashRel<String,String,Enrolment> takes = new HashRel<String,String,Enrolment>();
		takes.add(new Enrolment("ann","maths"));
		takes.add(new Enrolment("ann","physics"));
		takes.add(new Enrolment("bob","maths"));
		System.out.println("ann takes " + takes.from("ann"));
		System.out.println("maths is taken by " + takes.to("maths"));
		System.out.println("bob takes physics: " + (takes.get("bob","physics") != null));
		takes.copyFrom("ann","cid");
		System.out.println("cid, copied from ann, takes " + takes.from("cid"));

		SimpleStaticRel3<Person,Person> follows = new SimpleStaticRel3<Person,Person>() {};
		Person ann = new Person("ann"), bob = new Person("bob"), cid = new Person("cid");
		follows.add(ann,bob);
		follows.add(cid,bob);
		follows.add(bob,ann);
		System.out.println("bob is followed by " + follows.to(bob).size() + " people");
		System.out.println("ann follows " + follows.from(ann) + " as " + follows.fromPairs(ann).size() + " pair");
		follows.clearFrom(cid);
		System.out.println("once cid follows no one, bob is followed by " + follows.to(bob));
	}
}
