package lookup;

import com.brivenor.zbqstcps.R;

import java.util.HashMap;

/**
 * Layout resource ids by the tag that data binding puts on each binding layout's root.
 */
public class LayoutIdLookup {
  /**
   * Capacity 8 matches the eight entries put below; adding a layout means adding both its tag and
   * its R.layout id.
   */
  public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(8);

  static {
    keys.put("layout/activity_base_head_0", R.layout.activity_base_head);
    keys.put("layout/activity_mine_wallet_0", R.layout.activity_mine_wallet);
    keys.put("layout/activity_wallet_withdraw_0", R.layout.activity_wallet_withdraw);
    keys.put("layout/activity_withdraw_record_0", R.layout.activity_withdraw_record);
    keys.put("layout/item_balance_detail_0", R.layout.item_balance_detail);
    keys.put("layout/item_blance_expand_0", R.layout.item_blance_expand);
    keys.put("layout/item_wallet_record_0", R.layout.item_wallet_record);
    keys.put("layout/item_withdraw_record_0", R.layout.item_withdraw_record);
  }
}
