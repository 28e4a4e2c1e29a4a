/*
 * Builds click listeners that open ImagePreviewActivity on one of the OrderDetailKeHuActivity
 * image lists. The list goes in the "images" extra as a String array and the tapped index goes in
 * "position".
 */
package app.order2;

import android.content.Intent;
import android.view.View;

import com.brivenor.zbqstcps.ui.order.ImagePreviewActivity;
import com.brivenor.zbqstcps.ui.order.OrderDetailKeHuActivity;

import java.util.ArrayList;

/**
 * Opens the image previewer at position for the customer order detail. Kind 0 uses imageUrls, and
 * any other kind uses qhImages.
 */
public final class KeHuImagePreviewListener implements View.OnClickListener {

    public final int kind;

    public final OrderDetailKeHuActivity activity;

    /**
     * Index passed to the previewer as the first image to show. No branch here checks it against
     * the list size.
     */
    public final int position;

    public KeHuImagePreviewListener(OrderDetailKeHuActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        int i = this.position;
        OrderDetailKeHuActivity activity = this.activity;
        switch (kind) {
            case 0: {
                ArrayList imageUrls = activity.getImageUrls();
                // An empty list opens nothing, so this branch never sends the previewer a
                // zero-length array.
                if (!imageUrls.isEmpty()) {
                    Intent intent = new Intent(activity, ImagePreviewActivity.class);
                    intent.putExtra("images", (String[]) imageUrls.toArray(new String[0]));
                    intent.putExtra("position", i);
                    activity.startActivity(intent);
                }
                return;
            }
            default: {
                // This branch has no empty check, so it starts the previewer even when getQhImages
                // returns an empty list.
                Intent intent = new Intent(activity, ImagePreviewActivity.class);
                intent.putExtra("images", (String[]) activity.getQhImages().toArray(new String[0]));
                intent.putExtra("position", i);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
