/*
 * Never filled here, so every tag lookup returns null.
 */
package gdmapbinding;

import java.util.HashMap;

/**
 * Layout ids by data-binding tag for the gdmap module, which has no binding layouts of its own.
 */
public class GdmapLayoutIds {
  public static final HashMap<String, Integer> lookup = new HashMap<String, Integer>(0);
}
