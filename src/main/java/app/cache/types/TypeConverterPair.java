package app.cache.types;

import com.bumptech.glide.load.Encoder;

/**
 * Pairs a class with an Encoder, and neither reference can be reassigned.
 */
public final class TypeConverterPair {

	public final Class type;
	public final Encoder converter;

	public TypeConverterPair(Class type, Encoder converter) {
		this.type = type;
		this.converter = converter;
	}
}
