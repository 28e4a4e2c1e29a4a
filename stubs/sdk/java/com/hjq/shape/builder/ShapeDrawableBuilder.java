// Stand-in for ShapeView's drawable builder (not served): sets a solid-colour background on its view.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Keeps the shape of a GradientDrawable background (corners, stroke) and changes its colour. */
    public void intoBackground() {
        Drawable background = view.getBackground();
        GradientDrawable drawable = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        // Only the fill colour is applied, while ShapeView's builder redraws the whole shape from
        // its settings.
        drawable.setColor(solidColor);
        view.setBackground(drawable);
    }
}
