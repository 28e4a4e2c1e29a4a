// Stand-in for ShapeView's ShapeButton (not served): a plain Button.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ShapeButton extends AppCompatButton {
    public ShapeButton(Context context, AttributeSet attrs) {
        // XML shape attributes are ignored, unlike ShapeView's.
        super(context, attrs);
    }
}
