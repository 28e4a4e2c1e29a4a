package app.cache.types;

import encode.ResultEncoder;

/**
 * Pairs a class with a ResultEncoder, and neither reference can be reassigned.
 */
public final class TypeModelPair {

	public final Class type;
	public final ResultEncoder model;

	public TypeModelPair(Class type, ResultEncoder model) {
		this.type = type;
		this.model = model;
	}
}
