/*
 * Mutable holder for one TextView; the field stays null until a caller assigns it.
 */
package app.ads.flags;

import android.widget.TextView;

/**
 * Holds the TextView whose gravity and padding StrokeTextSpan follows.
 */
public final class SpanHost {
    public TextView textView;
}
