package app.dialog

/**
 * Where a BindingDialog sits on screen.
 */
enum class DialogGravity {
    CENTER,
    TOP,
    BOTTOM,
}
