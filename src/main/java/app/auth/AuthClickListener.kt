/*
 * The kind fixed at construction picks the branch, so each button gets its own instance. Kind 1
 * passes the screen's permission list, the explanation and denial texts, two
 * PermissionCheckFunction callbacks and a GalleryPickAction to PermissionRequester. Every kind
 * above 2 falls into the submit branch, not only 3.
 */
package app.auth

import android.view.View
import app.core.MmkvStore
import app.order2.PermissionCheckFunction
import com.brivenor.zbqstcps.ui.qishou.AuthenticationActivity
import permission.PermissionRequester
import utils.ViewUtils

/**
 * Clicks of the authentication screen: 0 closes it, 1 asks for the camera and gallery permissions
 * and then picks the ID photo (GalleryPickAction 0), 2 removes the uploaded photo, 3 checks the
 * name and ID number and submits the review.
 */
class AuthClickListener(private val activity: AuthenticationActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> GalleryPickAction(activity, 1).invoke()
            1 -> PermissionRequester.request(
                activity,
                activity.permissions.toList(),
                "相机和相册权限使用说明：用于拍照和读取相册中的照片",
                "未获取到权限",
                PermissionCheckFunction(2),
                PermissionCheckFunction(7),
                GalleryPickAction(activity, 0)
            )
            2 -> {
                // The submit branch sends imageUrl as it stands, so after removal an empty string
                // goes to reviewSubmit.
                activity.imageUrl = ""
                activity.mBinding.llPreview.visibility = View.GONE
                ViewUtils.show(activity.mBinding.btnUpload)
            }
            else -> {
                // Trimming first means a name made only of spaces reaches validation as an empty
                // string.
                val name = activity.mBinding.etRealName.text.toString().trim()
                val idCard = activity.mBinding.etIdCard.text.toString().trim()
                if (AuthenticationActivity.validateRealNameAndId(name, idCard)) {
                    activity.mViewModel.reviewSubmit(
                        activity, name, idCard, MmkvStore.getString("OAID", ""), activity.imageUrl,
                        GalleryPickAction(activity, 1)
                    )
                }
            }
        }
    }
}
