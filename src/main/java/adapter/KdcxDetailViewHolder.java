/*
 * Looks up the time and content text views of an item_kdcx row once, so that binding only sets
 * text.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.R;

public final class KdcxDetailViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeView;
    public final TextView contentView;

    public KdcxDetailViewHolder(View view) {
        super(view);
        this.timeView = (TextView) view.findViewById(R.id.tv_time);
        this.contentView = (TextView) view.findViewById(R.id.tv_content);
    }
}
