/*
 * Loads the emoji font bytes from a content URI on a background executor and hands the result to a
 * LoaderCallback.
 */
package emoji;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ThreadPoolExecutor;

/** Reads the emoji font from its content provider on the executor. */
public final class FontMetadataLoader implements MetadataLoader {
	public final Object lock = new Object();

	/** Guarded by lock. */
	public ThreadPoolExecutor executor;

	public final Context context;

	public final String authority;

	public FontMetadataLoader(Context context, String authority) {
		this.context = context;
		this.authority = authority;
	}

	@Override
	public void load(LoaderCallback callback) {
		ThreadPoolExecutor target;
		synchronized (lock) {
			// The executor is read under lock but used outside it. It must be set before load is
			// called, or execute throws NullPointerException.
			target = executor;
		}
		target.execute(() -> {
			try (InputStream font = context.getContentResolver().openInputStream(Uri.parse("content://" + authority))) {
				callback.onLoaded(ByteBuffer.wrap(font.readAllBytes()));
			} catch (Throwable error) {
				callback.onFailed(error);
			}
		});
	}
}
