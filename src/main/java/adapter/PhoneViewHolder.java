/*
 * Finds the name and number text views of a phone row once, for reuse when the row is rebound.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivenor.zbqstcps.R;

public final class PhoneViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView numberView;

    public PhoneViewHolder(View view) {
        super(view);
        this.nameView = (TextView) view.findViewById(R.id.tv_name);
        this.numberView = (TextView) view.findViewById(R.id.tv_number);
    }
}
