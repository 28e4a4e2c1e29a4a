// Stand-in for ShapeView's ShapeConstraintLayout (not served): a plain ConstraintLayout.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {
    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        // XML shape attributes are ignored, unlike ShapeView's.
        super(context, attrs);
    }
}
