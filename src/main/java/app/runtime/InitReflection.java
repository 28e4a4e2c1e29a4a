/*
 * Looks up UMInnerImpl and its initAndSendInternal(Context) method once, when the class is first
 * initialised, and keeps both in static fields. Any Throwable leaves the method null, so callers
 * must check it before use.
 */
package app.runtime;

import android.content.Context;

import com.umeng.commonsdk.UMInnerImpl;

import java.lang.reflect.Method;

public abstract class InitReflection {

    public static final Class targetClass;

    public static final Method initMethod;

    static {
        Method method = null;
        Class cls = null;
        try {
            cls = UMInnerImpl.class;
            Method m = UMInnerImpl.class.getDeclaredMethod("initAndSendInternal", Context.class);
            if (m != null) {
                method = m;
            }
        } catch (Throwable th) {
            // lookup failed; the method stays null
        }
        targetClass = cls;
        initMethod = method;
    }
}
