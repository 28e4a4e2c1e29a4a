/*
 * Serves every click that HomeQishouFragment wires up, with the action code fixed at construction
 * choosing the branch. Branches toggle and persist the fatigue flag, open the jjlxr_phone input
 * dialog, dial the saved number, or start feature activities. Activities are started with request
 * code 1, so the fragment's onActivityResult runs when they return. Several branches first check
 * for a stored token and send the user to LoginActivity when it is empty.
 */
package home

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.MmkvStore
import app.state.RiderStateHolder
import app.ui.handlers.DismissDialogClickListener
import com.fentetix.common.ui.login.LoginActivity
import com.fentetix.common.ui.mine.MineClickListener
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.feature.AnQuanValueActivity
import com.brivenor.zbqstcps.feature.QiShouRzActivity
import com.brivenor.zbqstcps.feature.TravelBillActivity
import com.brivenor.zbqstcps.feature.XunZhangActivity

class HomeClickListener2(
    private val fragment: HomeQishouFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Flips the flag and persists it under fatigue_enabled so initData restores it
                // later. The icon is redrawn afterwards, because it reads the flag and would
                // otherwise show the old state.
                fragment.fatigueEnabled = !fragment.fatigueEnabled
                MmkvStore.putBoolean("fatigue_enabled", fragment.fatigueEnabled)
                fragment.updateFatigueIcon()
            }

            1 -> {
                val intent = Intent(fragment.requireContext(), TravelBillActivity::class.java)
                fragment.startActivityForResult(intent, 1)
            }

            2 -> {
                val dialogView = LayoutInflater.from(fragment.context)
                    .inflate(R.layout.dialog_jjlxr_input, null)

                val dialog = AlertDialog.Builder(fragment.requireContext())
                    .setView(dialogView)
                    .setCancelable(true)
                    .create()

                // The !! assertions throw if dialog_jjlxr_input lacks any of these ids.
                val etPhone = dialogView.findViewById<EditText>(R.id.et_phone)!!
                val tvCancel = dialogView.findViewById<TextView>(R.id.tv_cancel)!!
                val tvConfirm = dialogView.findViewById<TextView>(R.id.tv_confirm)!!

                // An empty result means nothing was saved, so the field stays blank.
                val savedPhone = MmkvStore.getString("jjlxr_phone", "")
                if (savedPhone.isNotEmpty()) etPhone.setText(savedPhone)

                tvCancel.setOnClickListener(DismissDialogClickListener(dialog, 6))
                // Confirming is handed to MineClickListener with code 3, which receives the field,
                // the fragment and the dialog.
                tvConfirm.setOnClickListener(MineClickListener(3, etPhone, fragment, dialog))

                dialog.show()
            }

            3 -> {
                val isLogin = MmkvStore.getToken().isNotEmpty()
                if (isLogin) {
                    // A logged-in user reaches QiShouRzActivity only while authStatus is 0; for
                    // any other value the click does nothing.
                    if (fragment.authStatus == 0) {
                        val intent = Intent(fragment.requireContext(), QiShouRzActivity::class.java)
                        fragment.startActivityForResult(intent, 1)
                    }
                } else {
                    fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
                }
            }

            4 -> {
                val savedPhone = MmkvStore.getString("jjlxr_phone", "")
                // Nothing happens until a number has been saved. ACTION_DIAL only opens the dialer
                // with the tel: number filled in and places no call.
                if (savedPhone.isNotEmpty()) {
                    fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$savedPhone")))
                }
            }

            5 -> {
                val isLogin = MmkvStore.getToken().isNotEmpty()
                if (isLogin) {
                    val intent = Intent(fragment.requireContext(), XunZhangActivity::class.java)
                    fragment.startActivityForResult(intent, 1)
                } else {
                    fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
                }
            }
            6 -> {
                val isLogin = MmkvStore.getToken().isNotEmpty()
                if (isLogin) {
                    // Unlike action 3, this checks RiderStateHolder rather than the fragment's
                    // authStatus.
                    if (!RiderStateHolder.isVerified()) {
                        val intent = Intent(fragment.requireContext(), QiShouRzActivity::class.java)
                        fragment.startActivityForResult(intent, 1)
                    }
                } else {
                    fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
                }
            }
            // Actions 7 to 10 open AnQuanValueActivity with type "1" to "4" respectively.
            7 -> {
                val intent = Intent(fragment.requireContext(), AnQuanValueActivity::class.java)
                intent.putExtra("type", "1")
                fragment.startActivityForResult(intent, 1)
            }
            8 -> {
                val intent = Intent(fragment.requireContext(), AnQuanValueActivity::class.java)
                intent.putExtra("type", "2")
                fragment.startActivityForResult(intent, 1)
            }
            9 -> {
                val intent = Intent(fragment.requireContext(), AnQuanValueActivity::class.java)
                intent.putExtra("type", "3")
                fragment.startActivityForResult(intent, 1)
            }
            10 -> {
                val intent = Intent(fragment.requireContext(), AnQuanValueActivity::class.java)
                intent.putExtra("type", "4")
                fragment.startActivityForResult(intent, 1)
            }
            else -> {
                // Any unmatched code lands here with type "5", not only the 11 that
                // HomeQishouFragment uses.
                val intent = Intent(fragment.requireContext(), AnQuanValueActivity::class.java)
                intent.putExtra("type", "5")
                fragment.startActivityForResult(intent, 1)
            }
        }
    }
}
