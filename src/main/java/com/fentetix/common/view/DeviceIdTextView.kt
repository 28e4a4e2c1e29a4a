/*
 * A faint text view (alpha 0.2) that shows "id:" plus the device id when no text comes from its
 * attributes. It has only the context-and-attributes constructor.
 */
package com.fentetix.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.core.MmkvStore

class DeviceIdTextView : TextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        if (text.isNullOrBlank()) text = "id:" + MmkvStore.getDeviceId()
        this.alpha = 0.2f;
    }
}
