/*
 * Each instance holds its own map of entries and an atomic last-result slot. All instances share
 * EMPTY, a load path built for Object types with one decode path that has no decoders and a unit
 * transcoder.
 */
package app.cache.types;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class LoaderCache {
	
	public static final LoadPath EMPTY = new LoadPath(Object.class, Object.class, Object.class,
			Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
			new UnitTranscoder(), null)), null);
	
	public final ArrayMap entries;
	/**
	 * Raw type, so it can hold any object; reads and swaps are atomic across threads.
	 */
	public final AtomicReference lastResult;

	public LoaderCache() {
		this.entries = new ArrayMap();
		this.lastResult = new AtomicReference();
	}
}
