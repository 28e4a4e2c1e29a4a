/*
 * Caches the tv_name view of a popup row for the adapter's bind step.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.R;

public final class KdcxPopupViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;

    public KdcxPopupViewHolder(View view) {
        super(view);
        this.nameView = (TextView) view.findViewById(R.id.tv_name);
    }
}
