// Stand-in for an obfuscated class of the image library that carries the DRM event bridge in its field c.
package com.bumptech.glide;

public class l {
	public final Object c;

	public l(Object c) {
		this.c = c;
	}
}
