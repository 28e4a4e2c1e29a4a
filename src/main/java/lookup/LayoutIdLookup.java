package lookup;

import com.brivenor.zbqstcps.R;

import java.util.HashMap;

/**
 * Layout resource ids by the tag that data binding puts on each binding layout's root.
 */
public class LayoutIdLookup {
  public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(1);

  static {
    keys.put("layout/activity_base_head_0", R.layout.activity_base_head);
  }
}
