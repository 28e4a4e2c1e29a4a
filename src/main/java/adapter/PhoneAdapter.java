/*
 * Lists phone contacts: each row is inflated from item_phone, shows a name and a number, and dials
 * when tapped. The items, context and presenter fields are set from outside before the list is
 * shown; taps are routed through presenter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.feature.ExpressActivity;
import com.brivenor.zbqstcps.model.PhoneBean;

import app.express.ExpressState;

import java.util.ArrayList;

public final class PhoneAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public ExpressActivity context;
    public ExpressState presenter;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PhoneViewHolder viewHolder2 = (PhoneViewHolder) viewHolder;
        viewHolder2.nameView.setText(((PhoneBean) this.items.get(i)).getName());
        viewHolder2.numberView.setText(((PhoneBean) this.items.get(i)).getPhone());
        // The listener captures this bind's position, and a fresh one replaces the old listener
        // when a recycled row is rebound.
        viewHolder2.itemView.setOnClickListener(new PhoneClickListener(this, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PhoneViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_phone, viewGroup, false));
    }
}
