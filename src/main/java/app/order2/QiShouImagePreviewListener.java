/*
 * Opens ImagePreviewActivity from OrderDetailQiShouActivity, using the goodsImages list for kind 0
 * or the qhImages list for any other kind. The list goes in the "images" extra as a String array
 * and the tapped index goes in "position".
 */
package app.order2;

import android.content.Intent;
import android.view.View;

import com.brivenor.zbqstcps.ui.order.ImagePreviewActivity;
import com.brivenor.zbqstcps.ui.order.OrderDetailQiShouActivity;

import java.util.ArrayList;

public final class QiShouImagePreviewListener implements View.OnClickListener {

    public final int kind;

    public final OrderDetailQiShouActivity activity;

    /**
     * Start index in the chosen list. Only the qhImages branch checks it against the list size.
     */
    public final int position;

    public QiShouImagePreviewListener(OrderDetailQiShouActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                OrderDetailQiShouActivity activity = this.activity;
                ArrayList goodsImages = activity.goodsImages;
                if (!goodsImages.isEmpty()) {
                    Intent intent = new Intent(activity, ImagePreviewActivity.class);
                    intent.putExtra("images", (String[]) goodsImages.toArray(new String[0]));
                    intent.putExtra("position", this.position);
                    activity.startActivity(intent);
                }
                return;
            }
            default: {
                OrderDetailQiShouActivity activity = this.activity;
                ArrayList qhImages = activity.qhImages;
                // A stale position is dropped here. With three images, position 3 fails the bound
                // check and nothing opens, while position 2 opens the third image.
                if (!qhImages.isEmpty() && this.position < qhImages.size()) {
                    Intent intent = new Intent(activity, ImagePreviewActivity.class);
                    intent.putExtra("images", (String[]) qhImages.toArray(new String[0]));
                    intent.putExtra("position", this.position);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
