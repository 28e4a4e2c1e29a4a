package app.dialog

/** Where BindingDialog places its window. */
enum class DialogGravity { CENTER, TOP, BOTTOM }
