/*
 * Shows a list of entries, each row inflated from item_kdcx and filled with one entry's time and
 * status text. The items list and context are public fields set from outside, and both must be
 * assigned before the RecyclerView asks for a count or a row, because those calls read them
 * directly.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.model.KdcxDetailBean;

import java.util.ArrayList;

public final class KdcxDetailAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public Context context;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        KdcxDetailViewHolder viewHolder2 = (KdcxDetailViewHolder) viewHolder;
        viewHolder2.timeView.setText(((KdcxDetailBean.ResultDTO.ListDTO) this.items.get(i)).getTime());
        viewHolder2.contentView.setText(((KdcxDetailBean.ResultDTO.ListDTO) this.items.get(i)).getStatus());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the row takes its layout params from the parent while
        // RecyclerView does the attaching itself.
        return new KdcxDetailViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_kdcx, viewGroup, false));
    }
}
