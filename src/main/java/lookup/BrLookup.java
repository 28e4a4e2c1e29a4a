/*
 * Filled once in a static block; looking up any id except 0 returns null.
 */
package lookup;

import android.util.SparseArray;

/**
 * Names of the data-binding variable ids (BR) by id; the layouts declare no variables, so only
 * _all (0) is known.
 */
public class BrLookup {
  public static final SparseArray<String> keys = new SparseArray<String>(1);

  static {
    keys.put(0, "_all");
  }
}
