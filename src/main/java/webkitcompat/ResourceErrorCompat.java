/*
 * An immutable pair of an integer error code and its description, both kept exactly as passed.
 */
package webkitcompat;

/** A resource load error: its code and description. */
public final class ResourceErrorCompat {
	public final int errorCode;

	public final CharSequence description;

	public ResourceErrorCompat(int errorCode, CharSequence description) {
		this.errorCode = errorCode;
		this.description = description;
	}
}
