/*
 * Robolectric tests of loading the emoji font. A fake content provider serves FONT from a temp
 * file, and a ForwardTask built with a FontLoaderConfig loads it on a one-thread executor,
 * reporting through LoadCallback into a future. One test registers the provider for the font
 * action and compares the bytes; the other registers nothing and checks the failure message. Each
 * test waits first on the future, then on the executor's termination.
 */
package firebase.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import callbacks.LoadCallback;

import emoji.FontLoaderConfig;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiFontTest {
	/**
	 * The bytes the fake provider serves, which the first test expects back unchanged.
	 */
	private static final byte[] FONT = {0, 1, 0, 0, 42};

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * load asserts awaitTermination, which is true only after shutdown, so the font job must shut
	 * this executor down once it is done.
	 */
	private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

	/**
	 * Completed with either the ByteBuffer or the Throwable, so load returns whichever arrives
	 * first and each test casts it as it expects.
	 */
	private final CompletableFuture<Object> outcome = new CompletableFuture<>();

	private final LoadCallback callback = new LoadCallback() {
		@Override
		public void onLoaded(ByteBuffer font) {
			outcome.complete(font);
		}

		@Override
		public void onFailed(Throwable error) {
			outcome.complete(error);
		}
	};

	/** The device's emoji font provider, serving FONT. */
	public static class FontProvider extends ContentProvider {
		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) {
			try {
				// Each open writes a fresh temp file with FONT, so every read sees the full bytes;
				// IO failures become unchecked because this override declares no checked
				// exceptions.
				File font = File.createTempFile("emoji", ".ttf");
				Files.write(font.toPath(), FONT);
				return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public boolean onCreate() {
			// Returning true reports the provider as created when Robolectric sets it up.
			return true;
		}

		// the font is read as a file only
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private Object load() throws Exception {
		// The last argument chooses which job ForwardTask runs; the font work itself is handed to
		// executor.
		new ForwardTask(new FontLoaderConfig(context), callback, executor, 4).run();
		// The ten-second bound stops a missing callback from hanging the test; get throws
		// TimeoutException instead.
		Object result = outcome.get(10, TimeUnit.SECONDS);
		assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
		return result;
	}

	@Test
	public void loadsTheFontFromTheProvider() throws Exception {
		// The authority must match the ResolveInfo below so the loader's requests reach
		// FontProvider.
		Robolectric.setupContentProvider(FontProvider.class, "test.emoji");
		ResolveInfo info = new ResolveInfo();
		info.providerInfo = new ProviderInfo();
		info.providerInfo.authority = "test.emoji";
		// Makes a query for the font action, the same one FontProviders.findProvider issues,
		// return this provider.
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);

		ByteBuffer font = (ByteBuffer) load();
		// Reads from the buffer's current position to its limit, so the comparison covers exactly
		// what was loaded.
		byte[] bytes = new byte[font.remaining()];
		font.get(bytes);
		assertArrayEquals(FONT, bytes);
	}

	@Test
	public void failsWithoutAProvider() throws Exception {
		// With no provider registered for the action, the loader reports this message through
		// onFailed.
		assertEquals("EmojiCompat font provider not available on this device.", ((Throwable) load()).getMessage());
	}
}
