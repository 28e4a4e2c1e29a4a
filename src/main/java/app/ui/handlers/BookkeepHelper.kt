/*
 * Opens the dialer for a number and loads a bookkeeping list stored as JSON in SharedPreferences,
 * with the file chosen per account from the login state in MmkvStore.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import app.core.MmkvStore
import com.google.gson.Gson
import com.brivenor.zbqstcps.model.AccountkeepModel
import com.brivenor.zbqstcps.utils.BookkeepListTypeToken

object BookkeepHelper {

  val imageEngine = GlideEngine
  var toast: Toast? = null

  /** 跳转拨号界面 */
  fun dial(context: Context, phone: String) {
    runCatching {
      // ACTION_DIAL only prefills the number; a failed start, such as no dialer app, is printed
      // rather than thrown.
      context.startActivity(Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phone") })
    }.exceptionOrNull()?.printStackTrace()
  }

  // 分开存储：不同账号的记账数据完全隔离，切换账号后各自独立显示不受影响
  fun getPreferences(context: Context): SharedPreferences {
    // Logged in with userId 42 gives the file bookkeep_preferences_42; logged out uses the bare
    // bookkeep_preferences.
    val userStore = if (MmkvStore.getBoolean("isLogin", false))
      "${MmkvStore.getInt("userId")}" else ""
    val fileName = if (userStore.isEmpty()) "bookkeep_preferences" else "bookkeep_preferences_$userStore"
    return context.getSharedPreferences(fileName, 0)
  }

  // 获取记账列表
  fun getBookkeepList(context: Context): MutableList<AccountkeepModel> {
    val preferences = getPreferences(context)
    val listJson = preferences.getString("bookkeep", null)
    // A missing bookkeep key yields a new empty list.
    return if (listJson != null) {
      Gson().fromJson<MutableList<AccountkeepModel>>(listJson, BookkeepListTypeToken().type)!!
    } else {
      mutableListOf()
    }
  }
}
