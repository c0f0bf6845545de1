/*
 * Wraps a SegmentHolder; the tests set its target to a SegmentState.
 */
package segments;

public final class SegmentTask {
	public final SegmentHolder holder;

	public SegmentTask(SegmentHolder holder) {
		this.holder = holder;
	}
}
