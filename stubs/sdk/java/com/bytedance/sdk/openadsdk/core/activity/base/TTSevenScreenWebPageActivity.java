// Stand-in for the CSJ ad SDK's landing-page activity (not served): only the fields that the merged touch listener reads; nothing opens it.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTSevenScreenWebPageActivity extends Activity {
    public boolean D, E, Y, Z, d0;
    public View N, O;
    public long V;
    public float W, X;
    public Context g;
}
