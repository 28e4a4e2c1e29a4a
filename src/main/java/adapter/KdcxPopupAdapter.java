/*
 * Fills the popup list: each row is inflated from item_kdcx_popitem, shows one class entry's name,
 * and gets a click listener for its position. The items, context and presenter fields are assigned
 * from outside; the click path goes through presenter to reach the activity.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.click.KdcxActivityHolder;

import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.feature.KdcxActivity;
import com.brivenor.zbqstcps.model.KdcxClassBean;

import java.util.ArrayList;

public final class KdcxPopupAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public KdcxActivity context;
    public KdcxActivityHolder presenter;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        KdcxPopupViewHolder viewHolder2 = (KdcxPopupViewHolder) viewHolder;
        viewHolder2.nameView.setText(((KdcxClassBean.ResultDTO) this.items.get(i)).getName());
        // A new listener is made on every bind, so a recycled row always carries the position it
        // is currently bound to.
        viewHolder2.itemView.setOnClickListener(new KdcxClickListener(this, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new KdcxPopupViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_kdcx_popitem, viewGroup, false));
    }
}
