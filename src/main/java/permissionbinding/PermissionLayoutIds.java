/*
 * An empty map, so any lookup of a binding tag here misses and gives null.
 */
package permissionbinding;

import java.util.HashMap;

/**
 * Layout ids by data-binding tag for the permission module, which has no binding layouts of its own.
 */
public class PermissionLayoutIds {
  public static final HashMap<String, Integer> lookup = new HashMap<String, Integer>(0);
}
