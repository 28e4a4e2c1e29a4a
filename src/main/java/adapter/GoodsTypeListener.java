/*
 * Callback for a tapped goods type, given the item and an int.
 */
package adapter;

public interface GoodsTypeListener {
    void onGoodsTypeClick(GoodsTypeItem goodsTypeItem, int i);
}
