/*
 * Callback that passes an image URL to OrderDialog.showPhoto; every type value, known or not,
 * takes the same path.
 */
package app.order2

import app.ui.dialog.OrderDialog

class ImageUrlConsumer(
    val target: OrderDialog,
    val type: Int,
) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        when (type) {
            0 -> target.showPhoto(imageUrl)
            1 -> target.showPhoto(imageUrl)
            2 -> target.showPhoto(imageUrl)
            else -> target.showPhoto(imageUrl)
        }
    }
}
