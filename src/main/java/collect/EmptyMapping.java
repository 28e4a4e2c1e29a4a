/*
 * Supplies a single empty map: the private constructor allows only INSTANCE, and AbstractMap
 * derives every read from the empty entry set and rejects put.
 */
package collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The one empty, unmodifiable map that empty registries share.
 */
public final class EmptyMapping extends AbstractMap {

	public static final EmptyMapping INSTANCE = new EmptyMapping();

	private EmptyMapping() {
	}

	@Override
	public Set entrySet() {
		return Collections.emptySet();
	}
}
