/*
 * Robolectric tests of playback analytics. Each job runs through ForwardTask or DispatchTask, and
 * the test checks what one listener on player.analytics recorded as time, flag and event triples.
 * The cases cover video and audio format changes, tracking the period queue, DRM errors sent
 * through a bridge and straight to a listener, and changed and dropped load data.
 */
package firebase.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import analytics.EventTime;
import analytics.FormatChangeEvent;

import android.util.Pair;

import com.bumptech.glide.l;

import components.PlayerListener;

import drm.EventBridge;

import drmevents.ListenerTarget;

import immutable.ListBuilder;

import java.util.ArrayList;
import java.util.List;

import loaddata.LoadData;

import mediaformat.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import periods.PeriodEvent;

import playback.PlaybackSession;
import playback.PlayerImpl;
import playback.ReuseEvaluation;

import source.PeriodId;

import tracking.PeriodQueueTracker;

import video.FormatUpdateEvent;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
	private final PlayerImpl player = new PlayerImpl();

	private final PlaybackSession session = new PlaybackSession(player);

	private final PeriodQueueTracker tracker = player.analytics.queueTracker;

	private final List<Object[]> reported = new ArrayList<>();

	private final MediaFormat format = new MediaFormat("1", "video/avc");

	private final ReuseEvaluation reuse = new ReuseEvaluation("c2.decoder", 0);

	private final PeriodId first = new PeriodId("first");

	private final PeriodId second = new PeriodId("second");

	private final Exception error = new Exception("drm");

	{
		// Instance initializer: every report is captured in order as a three-element array.
		player.analytics.listeners.add((time, flag, event) -> reported.add(new Object[] {time, flag, event}));
	}

	/** The only report: its flag and event, and the event time's window and period. */
	private void assertReported(int flag, Object event, int windowIndex, PeriodId periodId) {
		// Exactly one report is expected, so a job that reports twice fails here.
		assertEquals(1, reported.size());
		EventTime time = (EventTime) reported.get(0)[0];
		assertEquals(flag, reported.get(0)[1]);
		// assertSame checks that the event object itself was forwarded.
		assertSame(event, reported.get(0)[2]);
		assertEquals(windowIndex, time.windowIndex);
		assertSame(periodId, time.periodId);
	}

	@Test
	public void storesVideoFormatThenReportsIt() {
		new ForwardTask(new PlayerListener(session), format, reuse, 2).run();
		// The video path stores the format on the player before it reports a FormatUpdateEvent.
		assertSame(format, player.currentFormat);
		FormatUpdateEvent event = (FormatUpdateEvent) reported.get(0)[2];
		assertReported(1017, event, 0, null);
		assertSame(reuse, event.reuseEvaluation);
	}

	@Test
	public void reportsAudioFormatOnly() {
		new ForwardTask(new PlayerListener(session), format, reuse, 12).run();
		// The audio path leaves currentFormat null and reports a plain FormatChangeEvent.
		assertNull(player.currentFormat);
		FormatChangeEvent event = (FormatChangeEvent) reported.get(0)[2];
		assertReported(1009, event, 0, null);
		assertSame(format, event.format);
	}

	@Test
	public void tracksThePeriodQueue() {
		player.periodUids.addAll(List.of("first", "second"));
		// With uids first and second and index 1, the tracker's current period comes out as
		// second.
		player.currentPeriodIndex = 1;
		new ForwardTask(session, new ListBuilder().add(first).add(second), second, 10).run();
		assertEquals(List.of(first, second), new ArrayList<>(tracker.queue));
		// The head of the list becomes the playing period, and the passed period becomes the
		// reading one.
		assertSame(first, tracker.playingPeriod);
		assertSame(second, tracker.readingPeriod);
		assertSame(second, tracker.currentPeriod);
		// Two entries, not four: the tracked periods are only first and second, and the map keys
		// compare by identity.
		assertEquals(2, tracker.timelines.size());

		// an empty list changes only the queue
		new ForwardTask(session, new ListBuilder(), null, 10).run();
		// An empty list with a null period leaves playing and reading as they were.
		assertTrue(tracker.queue.isEmpty());
		assertSame(first, tracker.playingPeriod);
		assertSame(second, tracker.readingPeriod);
	}

	@Test
	public void reportsDrmErrorThroughTheBridge() {
		// The Pair supplies window index 2 and period first, which the event time must show.
		new ForwardTask(new l(new EventBridge(player.analytics)), Pair.create(2, first), error, 11).run();
		assertReported(1024, error, 2, first);
	}

	@Test
	public void reportsDrmErrorToTheListener() {
		// The listener target supplies window 3 and period first.
		new ForwardTask(new ListenerTarget(3, first), player.analytics, error, 13).run();
		assertReported(1024, error, 3, first);
	}

	@Test
	public void reportsChangedLoadData() {
		LoadData data = new LoadData(1, 2);
		// The event time takes period second from the call and window 4 from the PeriodEvent.
		new DispatchTask(new PeriodEvent(4, first), player.analytics, second, data, 11).run();
		assertReported(1004, data, 4, second);
	}

	@Test
	public void reportsDroppedLoadData() {
		LoadData data = new LoadData(1, 2);
		// Dropped data keeps the PeriodEvent's window 5 and period first.
		new ForwardTask(new PeriodEvent(5, first), player.analytics, data, 17).run();
		assertReported(1005, data, 5, first);
	}
}
