package app.cache.types;

import encode.DataEncoder;

/**
 * Pairs a class with a DataEncoder, and neither reference can be reassigned.
 */
public final class TypeConverterPair {

	public final Class type;
	public final DataEncoder converter;

	public TypeConverterPair(Class type, DataEncoder converter) {
		this.type = type;
		this.converter = converter;
	}
}
