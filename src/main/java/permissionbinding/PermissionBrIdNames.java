/*
 * A SparseArray from binding variable id to name, filled once when the class loads, sized for its
 * one entry.
 */
package permissionbinding;

import android.util.SparseArray;

/**
 * Names of the data-binding variable ids (BR) of the permission module; it declares no variables, so only
 * _all (0) is known.
 */
public class PermissionBrIdNames {
  public static final SparseArray<String> lookup = new SparseArray<String>(1);

  static {
    lookup.put(0, "_all");
  }
}
