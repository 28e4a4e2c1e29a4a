/*
 * Declaration order fixes the ordinals: BangSong is 0 and BangMai is 1.
 */
package home

/**
 * The two order modes of the customer home form: 帮取送 and 帮买.
 */
enum class ServiceMode {
    BangSong,
    BangMai,
}
