// Stand-in for TitleBar (not served): a bar with left, title and right texts whose clicks go to the listener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    /** Texts come from the app attributes leftTitle (default "<"), title and rightTitle where the layout sets them. */
    public TitleBar(Context context, AttributeSet attrs) {
        // Reads only the text attributes, while the real TitleBar also reads icons and styling.
        super(context, attrs);
        setMinimumHeight(dp(48));
        CharSequence left = text(attrs, "leftTitle");
        leftView = add(left != null ? left : "<", Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = add(text(attrs, "title"), Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        rightView = add(text(attrs, "rightTitle"), Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    private void click(View view) {
        if (listener == null) {
            return;
        }
        if (view == leftView) {
            listener.onLeftClick(this);
        } else if (view == rightView) {
            listener.onRightClick(this);
        } else {
            listener.onTitleClick(this);
        }
    }

    private TextView add(CharSequence text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setOnClickListener(this::click);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private CharSequence text(AttributeSet attrs, String name) {
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0 || attrs == null) {
            return null;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        CharSequence text = array.getText(0);
        array.recycle();
        return text;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
