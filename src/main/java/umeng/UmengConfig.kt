/*
 * A single mutable flag, false until set; @JvmField exposes it to Java as a static field.
 */
package umeng

/** 友盟推送是否已初始化（同意隐私政策后由 AhfwApplication 打开） */
object UmengConfig {
    @JvmField
    var enabled: Boolean = false
}
