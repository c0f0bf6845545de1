/*
 * Holds one mutable target; the tests put a SegmentState in it.
 */
package segments;

/** Holds the segment state that a task works on. */
public final class SegmentHolder {
	public Object target;

	public SegmentHolder(Object target) {
		this.target = target;
	}
}
