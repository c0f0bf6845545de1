/*
 * A period key that compares by identity, since equals is not overridden; uid holds the value that
 * lookups match on.
 */
package source;

/** Identifies a media period by its uid. */
public final class PeriodId {
	public final Object uid;

	public PeriodId(Object uid) {
		this.uid = uid;
	}
}
