/*
 * Pairs two long key codes; both are fixed once the pair is built.
 */
package components;

/** A key's physical code (primary) and logical code (secondary). */
public final class KeyCodePair {
	public final long primary;

	public final long secondary;

	public KeyCodePair(long primary, long secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
}
