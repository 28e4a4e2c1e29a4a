package app.cache.types;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * Pairs a class with a ResourceEncoder, and neither reference can be reassigned.
 */
public final class TypeModelPair {

	public final Class type;
	public final ResourceEncoder model;

	public TypeModelPair(Class type, ResourceEncoder model) {
		this.type = type;
		this.model = model;
	}
}
