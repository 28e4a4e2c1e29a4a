/*
 * Draws its text range as outlined text with an optional fill on top, and works out the horizontal
 * position itself from the host TextView's gravity, padding and layout direction. getSize reports
 * the plain measured width and copies the paint's font metrics, so the line keeps its normal
 * height. draw then recomputes x from gravity, strokes the glyphs with a private paint copied from
 * the incoming one, and fills them over the stroke when fillColor is non-zero. getAlignment maps
 * the same gravity tests to a Layout alignment.
 */
package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.AlignmentSpan;
import android.text.style.ReplacementSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.ads.flags.SpanHost;

public final class StrokeTextSpan extends ReplacementSpan implements AlignmentSpan {
    public float measuredWidth;
    /**
     * Supplies the TextView whose gravity, padding and direction decide placement.
     */
    public final SpanHost host;
    /**
     * Stroke width in pixels, handed to the stroke paint as a float.
     */
    public int strokeWidth;
    public int strokeColor;
    public int fillColor;
    /**
     * Reused on every draw and reset from the incoming paint each time.
     */
    public final Paint strokePaint = new Paint();

    public StrokeTextSpan(SpanHost spanHost) {
        this.host = spanHost;
    }

    /**
     * True only when every bit of the mask is set in the value; mask 3 against value 7 gives true,
     * against 5 gives false.
     */
    public static boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Alpha is forced to full while drawing and put back at the end, so faded paint still
        // draws opaque and the caller gets its alpha back.
        int alpha = paint.getAlpha();
        if (alpha != 255) {
            paint.setAlpha(255);
        }
        float textWidth = paint.measureText(charSequence, start, end);
        int width = canvas.getWidth();
        TextView textView = (TextView) this.host.textView;
        // Holds the content width: canvas width less both paddings, so 400 minus 16 and 16 gives
        // 368.
        float paddingRight = width - textView.getPaddingLeft() - textView.getPaddingRight();
        int gravity = textView.getGravity();
        boolean rtl = textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean relative = hasFlag(gravity, GravityCompat.RELATIVE_LAYOUT_DIRECTION);
        if (!relative && hasFlag(gravity, Gravity.LEFT)) {
            // left gravity keeps the given x
        } else if (!relative && hasFlag(gravity, Gravity.RIGHT)) {
            // Absolute RIGHT puts the text's end at the content edge: 368 wide content and 100
            // wide text give x 268, with no clamp at 0 here.
            x = paddingRight - textWidth;
        } else if ((!rtl || !hasFlag(gravity, GravityCompat.END)) && (rtl || !hasFlag(gravity, GravityCompat.START))) {
            // RTL with END, or LTR with START, skips this block and keeps x; RTL with START, or
            // LTR with END, right-aligns clamped at 0.
            if ((rtl && hasFlag(gravity, GravityCompat.START)) || (!rtl && hasFlag(gravity, GravityCompat.END))) {
                x = Math.max(paddingRight - textWidth, 0.0f);
            } else if (hasFlag(gravity, Gravity.CENTER) || hasFlag(gravity, Gravity.CENTER_HORIZONTAL)) {
                // Centering halves the spare width: (368 - 100) / 2 gives x 134, and text wider
                // than the content clamps to 0.
                x = Math.max((paddingRight - textWidth) / 2.0f, 0.0f);
            }
        }
        Paint paint2 = this.strokePaint;
        // Copying the incoming paint keeps the typeface and other settings; dropping the shader
        // leaves the outline drawn in strokeColor alone.
        paint2.set(paint);
        paint2.setShader(null);
        paint2.setAntiAlias(true);
        paint2.setDither(true);
        paint2.setTextSize(paint.getTextSize());
        paint2.setStrokeWidth((float) this.strokeWidth);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(this.strokeColor);
        // Stroke and fill share the same x and baseline, so the fill lands exactly over the
        // outline.
        float baseline = (float) y;
        canvas.drawText(charSequence, start, end, x, baseline, paint2);
        // A zero fillColor skips the fill pass and leaves outline-only text; a non-zero one
        // recolours the caller's paint.
        if (this.fillColor != 0) {
            paint.setColor(this.fillColor);
            canvas.drawText(charSequence, start, end, x, baseline, paint);
        }
        paint.setAlpha(alpha);
    }

    @Override // android.text.style.AlignmentSpan
    public final Layout.Alignment getAlignment() {
        TextView textView = (TextView) this.host.textView;
        int gravity = textView.getGravity();
        boolean rtl = textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean relative = hasFlag(gravity, GravityCompat.RELATIVE_LAYOUT_DIRECTION);
        // Uses the same gravity tests as draw: absolute LEFT and RIGHT swap NORMAL and OPPOSITE
        // under RTL, START gives NORMAL, END gives OPPOSITE, centre gives CENTER, and anything
        // else falls back to NORMAL.
        return (!relative && hasFlag(gravity, Gravity.LEFT)) ? rtl ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL : (!relative && hasFlag(gravity, Gravity.RIGHT)) ? rtl ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_OPPOSITE : hasFlag(gravity, GravityCompat.START) ? Layout.Alignment.ALIGN_NORMAL : hasFlag(gravity, GravityCompat.END) ? Layout.Alignment.ALIGN_OPPOSITE : (hasFlag(gravity, Gravity.CENTER) || hasFlag(gravity, Gravity.CENTER_HORIZONTAL)) ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL;
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The width is stored in measuredWidth and then truncated by the cast, so 100.7 reports
        // 100.
        this.measuredWidth = paint.measureText(charSequence, start, end);
        Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
        // Metrics are copied only when the layout passes a holder, so the line height follows the
        // paint's own font.
        if (fontMetricsInt != null) {
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return (int) this.measuredWidth;
    }
}
