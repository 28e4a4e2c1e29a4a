/*
 * A Kotlin no-argument callback whose action is fixed by the integer type given at construction.
 * Type 0 opens a gallery picker for the authentication activity, and any other value closes that
 * activity. Each call returns Unit.
 */
package app.auth;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.brivenor.zbqstcps.ui.qishou.AuthenticationActivity;

import app.support.InsetsAndResultListener;
import app.ui.handlers.GlideEngine;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class GalleryPickAction implements Function0 {
    public final int type;
    public final AuthenticationActivity activity;

    public GalleryPickAction(AuthenticationActivity authenticationActivity, int i) {
        this.type = i;
        this.activity = authenticationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        Unit it = Unit.INSTANCE;
        AuthenticationActivity activity = this.activity;
        // Only 0 has its own case; every other value, negatives included, falls to the default
        // branch and finishes the activity.
        switch (i) {
            case 0: {
                int code = AuthenticationActivity.defaultCode;
                // Allows a single image and shows a camera entry in the grid. The result goes to
                // an InsetsAndResultListener bound to the same activity.
                PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1).isDisplayCamera(true).setImageEngine(GlideEngine.INSTANCE).forResult(new InsetsAndResultListener(activity));
                return it;
            }
            default: {
                int code = AuthenticationActivity.defaultCode;
                activity.finish();
                return it;
            }
        }
    }
}
