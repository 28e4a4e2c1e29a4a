// Stand-in for ShapeView's ShapeEditText (not served): a plain EditText.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ShapeEditText extends AppCompatEditText {
    public ShapeEditText(Context context, AttributeSet attrs) {
        // XML shape attributes are ignored, unlike ShapeView's.
        super(context, attrs);
    }
}
