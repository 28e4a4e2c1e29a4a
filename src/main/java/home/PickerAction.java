package home;

import permission.PermissionRequester;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.ui.handlers.GlideEngine;

import app.order2.PermissionCheckFunction;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * The kind picks an action on the HomeKehuFragment. Every branch returns Unit.
 */
public final class PickerAction implements Function0 {
    public final int kind;
    public final HomeKehuFragment fragment;

    public PickerAction(HomeKehuFragment homeKehuFragment, int kind) {
        this.kind = kind;
        this.fragment = homeKehuFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 does not open the gallery itself. It hands a kind-2 PickerAction to the
            // permission step, and only that action opens it.
            case 0:
                {
                    HomeKehuFragment fragment = this.fragment;
                    // explain the camera/album permissions, then open the gallery
                    PermissionRequester.request(fragment, ArraysKt.toList(fragment.getCameraPermissions()),
                            "\u76f8\u673a\u548c\u76f8\u518c\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a\u7528\u4e8e\u62cd\u7167\u548c\u8bfb\u53d6\u76f8\u518c\u4e2d\u7684\u5546\u54c1\u7167\u7247",
                            new PermissionCheckFunction(2), new PermissionCheckFunction(7), new PickerAction(fragment, 2));
                    break;
                }
            case 1:
                {
                    HomeKehuFragment fragment = this.fragment;
                    // Kinds 1, 3 and any other each locate once and hand the fix to a HomeCallback of kind
                    // 6, 7 or 8.
                    fragment.requestLocation(new HomeCallback(fragment, 6));
                    break;
                }
            case 2:
                {
                    HomeKehuFragment fragment = this.fragment;
                    // only allow as many images as are still free in the adapter
                    int remaining = fragment.getImageAdapter().getMaxCount() - fragment.getImageAdapter().getImages().size();
                    // With maxCount 9 and a size of 3, the picker allows 6 more. The camera tile
                    // is shown, and results go to MediaPickCallback.
                    PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(remaining)
                            .isDisplayCamera(true).setImageEngine(GlideEngine.INSTANCE).forResult(new MediaPickCallback(fragment));
                    break;
                }
            case 3:
                {
                    HomeKehuFragment fragment = this.fragment;
                    fragment.requestLocation(new HomeCallback(fragment, 7));
                    break;
                }
            default:
                {
                    HomeKehuFragment fragment = this.fragment;
                    fragment.requestLocation(new HomeCallback(fragment, 8));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
