/*
 * Holds a single KdcxActivity reference in a final field and has no behavior of its own.
 */
package app.click;

import com.brivenor.zbqstcps.feature.KdcxActivity;

public final class KdcxActivityHolder {
    public final KdcxActivity activity;

    public KdcxActivityHolder(KdcxActivity kdcxActivity) {
        this.activity = kdcxActivity;
    }
}
