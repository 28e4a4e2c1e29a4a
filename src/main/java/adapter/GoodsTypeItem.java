/*
 * Immutable pair of a goods type name and an icon resource id. Equality, hashing and the text form
 * all use both fields, so two items with the same name but different icons are unequal.
 */
package adapter;

public final class GoodsTypeItem {
    public final String name;
    public final int iconRes;

    public GoodsTypeItem(String str, int i) {
        this.name = str;
        this.iconRes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodsTypeItem)) {
            return false;
        }
        GoodsTypeItem goodsTypeItem = (GoodsTypeItem) obj;
        return this.name.equals(goodsTypeItem.name) && this.iconRes == goodsTypeItem.iconRes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so the hash is the name hash times 31 plus the
        // id; the same name with icons 1 and 2 gives hashes one apart.
        return Integer.hashCode(this.iconRes) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GoodsTypeItem(name=" + this.name + ", iconRes=" + this.iconRes + ")";
    }
}
