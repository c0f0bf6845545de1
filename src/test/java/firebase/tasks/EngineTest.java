/*
 * Robolectric tests of engine jobs run through DispatchTask and ForwardTask: finishing loader
 * initialization before posting a callback to the main looper, releasing a pressed key with a
 * synthesized key packet, and setting a message handler on a channel through HandlerRegistration.
 * The key and channel tests share one DartMessenger.
 */
package firebase.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import components.KeyCodePair;

import io.flutter.embedding.engine.dart.DartMessenger;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import keyboard.KeyDispatcher;

import loader.EngineLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import registration.HandlerRegistration;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	private final DartMessenger messenger = new DartMessenger();

	@Test
	public void completesLoaderThenPostsTheCallback() {
		Context context = RuntimeEnvironment.getApplication();
		EngineLoader loader = new EngineLoader();
		loader.startInitialization(context);
		AtomicBoolean ran = new AtomicBoolean();
		// The callback records loader.initialized at the moment it runs, showing whether it ran
		// after initialization finished.
		new DispatchTask(loader, context, new Handler(Looper.getMainLooper()), (Runnable) () -> ran.set(loader.initialized), 10).run();
		// Nothing has run yet; completion and callback both wait on the paused main looper, and
		// idling it runs completion first.
		assertFalse(loader.initialized);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ran.get());
	}

	@Test
	public void releasesTheKeyWithASynthesizedEvent() {
		KeyDispatcher dispatcher = new KeyDispatcher(messenger);
		// Presses physical 0x70004 with logical 0x61 before the handler is set, so only the
		// release lands in packet.
		dispatcher.sendKey(true, 0x61L, 0x70004L, 1000);
		long[] packet = new long[5];
		messenger.setMessageHandler("flutter/keydata", (message, reply) -> message.asLongBuffer().get(packet), null);

		// Down time 2000 and event time 2500; the packet's first value, 2500_000, is the event
		// time times 1000.
		KeyEvent event = new KeyEvent(2000, 2500, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 0);
		new ForwardTask(dispatcher, new KeyCodePair(0x70004L, 0x61L), event, 14).run();
		assertArrayEquals(new long[] {2500_000, 1, 0x70004L, 0x61L, 1}, packet);
		// The release also removes the key from pressedKeys.
		assertFalse(dispatcher.pressedKeys.containsKey(0x70004L));
	}

	@Test
	public void registersTheHandlerOnTheChannel() {
		ByteBuffer[] received = new ByteBuffer[1];
		// The cast picks the MessageHandler overload of the ForwardTask constructor for the
		// lambda.
		new ForwardTask(new HandlerRegistration(messenger), "app/channel", (handlers.MessageHandler) (message, reply) -> received[0] = message, 16).run();
		ByteBuffer message = ByteBuffer.allocate(1);
		messenger.send("app/channel", message, null);
		// assertSame shows the handler got the very buffer that was sent.
		assertSame(message, received[0]);
	}
}
