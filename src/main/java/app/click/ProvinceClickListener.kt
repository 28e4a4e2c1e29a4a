/*
 * Handles the two clicks of the province picker: action 0 closes it, and any other action either
 * starts a location permission request or returns the located city as the picker's result. Which
 * branch runs depends only on the current text of btnMyCity.
 */
package app.click

import android.app.Activity
import android.content.Intent
import android.view.View
import app.order2.PermissionCheckFunction
import androidx.savedstate.PendingAction
import permission.PermissionRequester
import com.brivenor.zbqstcps.databinding.ActivityAddressProvinceSelectBinding
import com.brivenor.zbqstcps.feature.ProvinceSelectActivity

class ProvinceClickListener(
    val activity: ProvinceSelectActivity,
    val action: Int
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        when (action) {

            0 -> {
                run {
                    run {
                        activity.finish()
                    }
                }
            }

            else -> {
                run {
                    run {
                        val binding: ActivityAddressProvinceSelectBinding = activity.binding
                        val cities: MutableSet<String> = activity.selectedCities
                        // While the button still shows the locate prompt, no city is known yet, so
                        // permission is requested for the activity's locationPermissions with the
                        // given explanation and denial texts.
                        if (binding.btnMyCity.getText() == "点击定位") {
                            PermissionRequester.request(
                                activity,
                                activity.locationPermissions.toList(), "权限使用说明：\n需要开启定位才能获取位置信息",
                                "未获得权限,无法继续",
                                PermissionCheckFunction(6),
                                PermissionCheckFunction(7),
                                PendingAction(11, activity)
                            )
                        } else {
                            // The set is cleared first, so the result holds exactly one entry, the
                            // button's city, and any earlier selection is dropped. The set is
                            // copied into an ArrayList because the extra needs one.
                            cities.clear()
                            cities.add(activity.binding.btnMyCity.getText().toString())
                            val intent = Intent()
                            intent.putStringArrayListExtra(
                                "selected_provinces",
                                ArrayList(
                                    cities
                                )
                            )
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
