/*
 * When delete goes down in an empty field, focuses the field before it in editTexts and clears
 * that field's whole text.
 */
package app.ui.handlers

import android.view.KeyEvent
import android.view.View
import com.hjq.shape.view.ShapeEditText

class BackspaceKeyListener(val editText: ShapeEditText, val index: Int, val editTexts: List<ShapeEditText>) : View.OnKeyListener {
  override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
      runCatching {
        val editable = editText.text
        // Null text compares unequal to 0, so it counts as non-empty and nothing moves.
        val isEmpty = editable?.length == 0
        if (isEmpty) {
          if (index > 0) {
            runCatching {
              editTexts[index - 1].requestFocus()
              editTexts[index - 1].text!!.clear()
            }
          }
        }
      }
    }
    // Returning false leaves the key to the field's own handling.
    return false
  }
}
