// Stand-in for an obfuscated class of the fragment library: an operation that completes when its last
// transition effect ends.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class f0_2 {
	/** The operation that counts the effects: this one unless set otherwise. */
	public f0_2 b = this;

	public final List<f_2> effects = new ArrayList<>();

	public boolean complete;

	/** The effect has ended. */
	public void c(f_2 effect) {
		effects.remove(effect);
		if (effects.isEmpty()) {
			complete = true;
		}
	}
}
