// Stand-in for an obfuscated class of the fragment library: a running transition effect of an operation.
package androidx.fragment.app;

public class f_2 {
	/** The operation this effect belongs to. */
	public final f0_2 c;

	/** Joins the pending effects of the operation that counts them. */
	public f_2(f0_2 c) {
		this.c = c;
		c.b.effects.add(this);
	}
}
