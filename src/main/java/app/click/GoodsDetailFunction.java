/*
 * A no-argument Kotlin callback for the goods detail screen that either opens the image gallery or
 * first asks for the activity's listed permissions. Action 0 opens the gallery limited to the free
 * image slots. Any other action calls PermissionRequester with getPERMISSIONS() and an explanation
 * text, passing a new GoodsDetailFunction with action 0 as one of its callbacks so that the same
 * gallery path can follow. invoke() returns Unit.INSTANCE on every path.
 */
package app.click;

import permission.PermissionRequester;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.brivenor.zbqstcps.feature.GoodsDetailActivity;

import java.util.Arrays;
import app.common.GoodsPhotoPickListener;
import app.order2.PermissionCheckFunction;
import app.ui.handlers.BookkeepHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoodsDetailFunction implements Function0<Unit> {
    public final GoodsDetailActivity activity;
    public final int action;

    public GoodsDetailFunction(GoodsDetailActivity goodsDetailActivity, int i) {
        this.action = i;
        this.activity = goodsDetailActivity;
    }

    @Override
    public final Unit invoke() {
        Unit result = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                GoodsDetailActivity goodsDetailActivity = this.activity;
                // remaining number of images that may still be picked
                int maxSelectNum = goodsDetailActivity.getImageAdapter().getMaxCount() - goodsDetailActivity.getImageAdapter().getImages().size();
                // The picked result is delivered to an GoodsPhotoPickListener object built with 21 and the
                // activity.
                PictureSelector.create(goodsDetailActivity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(maxSelectNum).isDisplayCamera(true).setImageEngine(BookkeepHelper.INSTANCE.getImageEngine()).forResult(new GoodsPhotoPickListener(21, goodsDetailActivity));
                break;
            default:
                PermissionRequester.request(this.activity, Arrays.asList(this.activity.getPERMISSIONS()), "相机和相册权限使用说明：用于拍照和读取相册中的商品照片", "未获取到权限", new PermissionCheckFunction(2), new PermissionCheckFunction(7), new GoodsDetailFunction(this.activity, 0));
                break;
        }
        return result;
    }
}
