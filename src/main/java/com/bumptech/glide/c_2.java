package com.bumptech.glide;

import android.content.Context;

/**
 * The app's global Context holder (not Glide); AhfwApplication sets {@link #a} at start.
 */
public final class c_2 {
    public static Context a;
}
