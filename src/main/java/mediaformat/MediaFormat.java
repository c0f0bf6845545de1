/*
 * Holds a format's id and mime type, both fixed once built.
 */
package mediaformat;

/** A media format: its id and mime type. */
public final class MediaFormat {
	public final String id;

	public final String mimeType;

	public MediaFormat(String id, String mimeType) {
		this.id = id;
		this.mimeType = mimeType;
	}
}
