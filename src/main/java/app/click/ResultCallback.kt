/*
 * Routes network replies to the screen that made the request. kind picks how the data is cast and
 * which branch runs, and target is cast to the matching activity or fragment. onResult covers
 * kinds 0 through 5, and any other value falls to the my-order-list branch. onError has its own
 * handling for kinds 2, 4, 5 and 6 and passes every other kind to ResultObserver. Callers choose
 * the kind; for example, the address form submits with kind 0.
 */
package app.click

import android.content.Intent
import android.view.View
import app.http.ResultObserver
import app.order2.OrderListQiShouFragment
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityQiShouMyOrderListBinding
import com.brivenor.zbqstcps.databinding.FragmentOrderListQiShouBinding
import com.brivenor.zbqstcps.feature.AddressActiivty
import com.brivenor.zbqstcps.feature.ChangeAddressActivity
import com.brivenor.zbqstcps.feature.GoodsDetailActivity
import com.brivenor.zbqstcps.feature.XunZhangActivity
import com.brivenor.zbqstcps.model.DeliveryOrderListData
import com.brivenor.zbqstcps.model.DeliveryOrderListItem
import com.brivenor.zbqstcps.model.EmptyData
import com.brivenor.zbqstcps.model.GetDeUserInfoModel
import com.brivenor.zbqstcps.ui.main.MainActivity
import com.brivenor.zbqstcps.ui.qishou.QiShouMyOrderListActivity
import home.HomeKehuFragment
import adapter.DeliveryOrderAdapter
import adapter.GrabOrderAdapter
import app.toast.ToastUtils
import utils.ViewUtils

/**
 * kind and target must agree: 0 needs AddressActiivty, 1 ChangeAddressActivity, 2
 * GoodsDetailActivity, 3 XunZhangActivity, 4 HomeKehuFragment and 5 OrderListQiShouFragment. Any
 * other kind in onResult, and kind 6 in onError, needs QiShouMyOrderListActivity. A mismatch
 * throws ClassCastException at the cast.
 */
class ResultCallback(
    val kind: Int,
    val target: Any
) : ResultObserver<Any>() {

    public override fun onResult(data: Any?) {
        when (kind) {

            // On success the address screen closes with no message.
            0 -> {
                run {
                    run {
                        val model = data as EmptyData?
                        run {
                            run {
                                val activity = target as AddressActiivty
                                activity.finish()
                            }
                        }
                    }
                }
            }

            1 -> {
                run {
                    run {
                        val model = data as EmptyData?
                        run {
                            run {
                                // The toast is shown before ChangeAddressActivity finishes, so the
                                // message stays on screen after the activity closes.
                                ToastUtils.show("保存成功")
                                (target as ChangeAddressActivity).finish()
                            }
                        }
                    }
                }
            }

            2 -> {
                run {
                    run {
                        val model = data as EmptyData?
                        run {
                            run {
                                val activity = target as GoodsDetailActivity
                                val intent =
                                    Intent(activity, MainActivity::class.java)
                                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the
                                // front and hands it this intent instead of creating a new one,
                                // removing the activities above it. The index extra of 1 travels
                                // with the intent, and the detail screen then finishes itself.
                                intent.setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                                intent.putExtra("index", 1)
                                activity.startActivity(intent)
                                activity.finish()
                            }
                        }
                    }
                }
            }

            3 -> {
                run {
                    run {
                        val model = data as GetDeUserInfoModel?
                        if (model != null) {
                            run {
                                val activity = target as XunZhangActivity
                                val todayCompleted: Int = model.total_num
                                val nightCompleted: Int = model.night_num
                                val morningCompleted: Int = model.morning_num
                                // There are four badge conditions: a total of at least 10
                                // completions, a total of at least 100, at least 5 night
                                // completions and at least 5 morning completions. For example,
                                // total 42, night 3 and morning 6 give true, false, false, true.
                                val task1: Boolean = todayCompleted >= 10
                                val task2: Boolean = todayCompleted >= 100
                                val task3: Boolean = nightCompleted >= 5
                                val task4: Boolean = morningCompleted >= 5
                                // Each badge switches between an earned and an unearned image,
                                // while all four ivDl views share one pair of images.
                                activity.binding.ivType1.setImageResource(if (task1) R.mipmap.xpt_img36 else R.mipmap.xpt_img32)
                                activity.binding.ivType2.setImageResource(if (task2) R.mipmap.xpt_img37 else R.mipmap.xpt_img33)
                                activity.binding.ivType3.setImageResource(if (task3) R.mipmap.xpt_img38 else R.mipmap.xpt_img34)
                                activity.binding.ivType4.setImageResource(if (task4) R.mipmap.xpt_img39 else R.mipmap.xpt_img35)
                                activity.binding.ivDl.setImageResource(if (task1) R.mipmap.xpt_img64 else R.mipmap.xpt_img65)
                                activity.binding.ivDl2.setImageResource(if (task2) R.mipmap.xpt_img64 else R.mipmap.xpt_img65)
                                activity.binding.ivDl3.setImageResource(if (task3) R.mipmap.xpt_img64 else R.mipmap.xpt_img65)
                                activity.binding.ivDl4.setImageResource(if (task4) R.mipmap.xpt_img64 else R.mipmap.xpt_img65)
                                // Each value passed to a bar is capped at its goal. With the
                                // example above, progressBar2 gets 10, progressBar3 42,
                                // progressBar4 3 and progressBar5 5.
                                activity.binding.progressBar2.setProgress(
                                    (kotlin.math.min(
                                        todayCompleted,
                                        10
                                    ))
                                ) // 完成量进度条
                                activity.binding.progressBar3.setProgress(
                                    (kotlin.math.min(
                                        todayCompleted,
                                        100
                                    ))
                                ) // 完成量进度条
                                activity.binding.progressBar4.setProgress(
                                    (kotlin.math.min(
                                        nightCompleted,
                                        5
                                    ))
                                ) //夜鹰进度条
                                activity.binding.progressBar5.setProgress(
                                    (kotlin.math.min(
                                        morningCompleted,
                                        5
                                    ))
                                ) // 早起进度条
                                // Counts the earned badges, from 0 to 4. The example above gives
                                // 2, which is shown both as text and as the overall progress.
                                val count: Int =
                                    ((if (task1) 1 else 0) + (if (task2) 1 else 0) + (if (task3) 1 else 0) + (if (task4) 1 else 0))
                                activity.binding.tvNum.setText(count.toString() + "")
                                activity.binding.progressBar.setProgress(count)
                            }
                        }
                    }
                }
            }

            4 -> {
                run {
                    run {
                        val model = data as EmptyData?
                        run {
                            run {
                                val fragment = target as HomeKehuFragment
                                // The order form is cleared through the static resetForm before
                                // the confirmation dialog appears.
                                HomeKehuFragment.resetForm(fragment)
                                fragment.showOrderOkDialog()
                            }
                        }
                    }
                }
            }

            5 -> {
                run {
                    run {
                        val model = data as DeliveryOrderListData?
                        run {
                            run {
                                val fragment = target as OrderListQiShouFragment
                                // The target cast runs before the try, so a wrong target still
                                // throws. Any failure inside the try is printed, and the rest of
                                // the branch is skipped.
                                try {
                                    val list: List<DeliveryOrderListItem>? =
                                        (if (model == null) null else model.list)
                                    // A null reply or a null list becomes an empty list, which
                                    // leads to the empty state below.
                                    val models: List<DeliveryOrderListItem> =
                                        (if (list == null) ArrayList() else list)
                                    val adapter: GrabOrderAdapter =
                                        fragment.adapter
                                    val originList: MutableList<DeliveryOrderListItem> =
                                        adapter.items
                                    // The list the adapter holds is refilled in place rather than
                                    // replaced, and notifyDataSetChanged then redraws every row.
                                    originList.clear()
                                    originList.addAll(models)
                                    adapter.notifyDataSetChanged()
                                    // An empty result shows mEmpty and hides the list container,
                                    // and a non-empty one does the reverse, so exactly one of the
                                    // two is visible.
                                    if (models.isEmpty()) {
                                        (fragment.mBinding as FragmentOrderListQiShouBinding).mEmpty.setVisibility(
                                            View.VISIBLE
                                        )
                                        ViewUtils.hide((fragment.mBinding as FragmentOrderListQiShouBinding).llOrderList)
                                    } else {
                                        (fragment.mBinding as FragmentOrderListQiShouBinding).mEmpty.setVisibility(
                                            View.GONE
                                        )
                                        ViewUtils.show((fragment.mBinding as FragmentOrderListQiShouBinding).llOrderList)
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                run {
                    run {
                        // This is the same refill as kind 5 but for the DeliveryOrderAdapter taken
                        // from activity.adapter.value. Only mEmpty is toggled here; the list view
                        // is left as it is.
                        val model = data as DeliveryOrderListData?
                        run {
                            run {
                                val activity = target as QiShouMyOrderListActivity
                                try {
                                    val list: List<DeliveryOrderListItem>? =
                                        (if (model == null) null else model.list)
                                    val models: List<DeliveryOrderListItem> =
                                        (if (list == null) ArrayList() else list)
                                    val adapter: DeliveryOrderAdapter =
                                        activity.adapter.value as DeliveryOrderAdapter
                                    val originList: MutableList<DeliveryOrderListItem> =
                                        adapter.orders
                                    originList.clear()
                                    originList.addAll(models)
                                    adapter.notifyDataSetChanged()
                                    if (models.isEmpty()) {
                                        (activity.mBinding as ActivityQiShouMyOrderListBinding).mEmpty.setVisibility(
                                            View.VISIBLE
                                        )
                                    } else {
                                        (activity.mBinding as ActivityQiShouMyOrderListBinding).mEmpty.setVisibility(
                                            View.GONE
                                        )
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kinds 2 and 4 repeat their success steps and return false without calling the parent. Kinds
     * 5 and 6 show the empty view and then return the parent's result.
     */
    public override fun onError(msg: String, code: Int): Boolean {
        when (kind) {

            // A failed call leaves the detail screen exactly as a success does, so the user sees
            // the same outcome either way.
            2 -> {
                run {
                    run {
                        val activity = target as GoodsDetailActivity
                        val intent =
                            Intent(activity, MainActivity::class.java)
                        intent.setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        intent.putExtra("index", 1)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
                return false
            }

            4 -> {
                run {
                    run {
                        // As on success, the form is reset and the dialog shown, even though the
                        // request failed.
                        val fragment = target as HomeKehuFragment
                        HomeKehuFragment.resetForm(fragment)
                        fragment.showOrderOkDialog()
                    }
                }
                return false
            }

            5 -> {
                run {
                    run {
                        // Only mEmpty is made visible; the list container and the adapter data
                        // stay as they were.
                        val fragment = target as OrderListQiShouFragment
                        (fragment.mBinding as FragmentOrderListQiShouBinding).mEmpty.setVisibility(
                            View.VISIBLE
                        )
                    }
                }
                return super.onError(msg, code)
            }

            6 -> {
                run {
                    run {
                        // Kind 6 appears only here; its success reply goes through the else branch
                        // of onResult.
                        val activity = target as QiShouMyOrderListActivity
                        (activity.mBinding as ActivityQiShouMyOrderListBinding).mEmpty.setVisibility(
                            View.VISIBLE
                        )
                    }
                }
                return super.onError(msg, code)
            }

            else -> return super.onError(msg, code)
        }
    }
}
