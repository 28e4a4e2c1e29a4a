package app.cache.types;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import path.PathChain;
import path.PathStep;

import step.StepConverter;

public final class LoaderCache {
	
	/**
	 * A shared placeholder chain typed Object throughout, with one step and a null final argument.
	 */
	public static final PathChain EMPTY = new PathChain(Object.class, Object.class, Object.class,
			Collections.singletonList(new PathStep(Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
			new StepConverter(0), null)), null);
	
	public final ArrayMap entries;
	public final AtomicReference lastResult;

	public LoaderCache() {
		this.entries = new ArrayMap();
		// Starts out holding null until a value is set.
		this.lastResult = new AtomicReference();
	}
}
