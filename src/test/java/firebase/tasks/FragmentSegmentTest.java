/*
 * Robolectric tests of two ForwardTask jobs: ending a view's transition on a container once for
 * each effect of a shared operation, and setting a segment label while refreshing the controller's
 * offsets from the registry in index order.
 */
package firebase.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.f_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import segments.SegmentController;
import segments.SegmentHolder;
import segments.SegmentOffset;
import segments.SegmentRegistry;
import segments.SegmentSource;
import segments.SegmentState;
import segments.SegmentTask;

@RunWith(RobolectricTestRunner.class)
public class FragmentSegmentTest {
	@Test
	public void endsTransitionsAndCompletesAfterTheLastEffect() {
		List<View> ended = new ArrayList<>();
		// Overrides endViewTransition to record each call before passing it on.
		FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication()) {
			@Override
			public void endViewTransition(View view) {
				ended.add(view);
				super.endViewTransition(view);
			}
		};
		View view = new View(container.getContext());
		f0_2 operation = new f0_2();
		// Both effects share one operation, which completes only after both have run.
		f_2 fade = new f_2(operation);
		f_2 slide = new f_2(operation);

		new ForwardTask(container, view, fade, 9).run();
		// After the first effect the operation is still pending.
		assertFalse(operation.complete);
		new ForwardTask(container, view, slide, 9).run();
		assertTrue(operation.complete);
		// The view's transition ended once per effect.
		assertEquals(List.of(view, view), ended);
	}

	@Test
	public void labelsSegmentsAndRefreshesOffsetsInIndexOrder() {
		SegmentRegistry registry = new SegmentRegistry();
		SegmentController controller = new SegmentController(registry);
		SegmentState state = new SegmentState(controller);
		SegmentTask task = new SegmentTask(new SegmentHolder(state));
		SegmentOffset late = new SegmentOffset(900);
		SegmentOffset early = new SegmentOffset(100);
		// Only index 2 is registered beforehand; the job stores early at index 1 and refreshes, so
		// the order is early then late, by index and not by insertion.
		registry.offsets.entries.put(2, late);

		new ForwardTask(task, "Intro", new SegmentSource(1, early), 15).run();
		assertEquals("Intro", state.label);
		assertEquals(List.of(early, late), controller.offsets);
		assertFalse(controller.dirty);

		// without an offset only the label changes, and a pending rebuild still runs
		SegmentOffset pending = new SegmentOffset(0);
		// pending goes in at index 0 and dirty is set by hand, since a null offset adds nothing;
		// the rebuild lists pending first.
		registry.offsets.entries.put(0, pending);
		controller.dirty = true;
		// Index 3 with a null offset adds no entry, so the result still holds three offsets.
		new ForwardTask(task, "Outro", new SegmentSource(3, null), 15).run();
		assertEquals("Outro", state.label);
		assertEquals(List.of(pending, early, late), controller.offsets);
		assertFalse(controller.dirty);
	}
}
