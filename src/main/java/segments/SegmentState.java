/*
 * A mutable label together with the fixed controller whose offset list goes with it.
 */
package segments;

public final class SegmentState {
	public String label;

	public final SegmentController controller;

	public SegmentState(SegmentController controller) {
		this.controller = controller;
	}
}
