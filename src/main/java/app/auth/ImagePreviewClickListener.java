/*
 * Click listener that opens the image preview screen at one picture of the order detail activity.
 * The type chooses the list: 0 uses goodsImages and any other value uses qhImages. The chosen list
 * is copied to a String array and sent with the clicked position as the "images" and "position"
 * extras.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import com.brivenor.zbqstcps.ui.order.ImagePreviewActivity;
import com.brivenor.zbqstcps.ui.qishou.OrderListQiShouDetailActivity;

import java.util.ArrayList;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final int type;
    public final OrderListQiShouDetailActivity activity;
    public final int position;

    /**
     * The arguments are in a different order from the fields: the second parameter is the position
     * and the third is the type.
     */
    public ImagePreviewClickListener(OrderListQiShouDetailActivity orderListQiShouDetailActivity, int i, int i2) {
        this.type = i2;
        this.activity = orderListQiShouDetailActivity;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                OrderListQiShouDetailActivity activity = this.activity;
                ArrayList images = activity.goodsImages;
                if (!images.isEmpty()) {
                    int position = this.position;
                    // An empty list, or a position at or past its size, makes the click do
                    // nothing. With three images, position 3 is dropped while position 2 opens the
                    // third picture.
                    if (position < images.size()) {
                        Intent intent = new Intent(activity, (Class<?>) ImagePreviewActivity.class);
                        intent.putExtra("images", (String[]) images.toArray(new String[0]));
                        intent.putExtra("position", position);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            default: {
                OrderListQiShouDetailActivity activity = this.activity;
                ArrayList images = activity.qhImages;
                if (!images.isEmpty()) {
                    int position = this.position;
                    if (position < images.size()) {
                        Intent intent = new Intent(activity, (Class<?>) ImagePreviewActivity.class);
                        intent.putExtra("images", (String[]) images.toArray(new String[0]));
                        intent.putExtra("position", position);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
        }
    }
}
