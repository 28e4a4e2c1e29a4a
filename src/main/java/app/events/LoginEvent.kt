package app.events

/**
 * 登录状态变化：登录成功为 true，退出登录为 false
 */
data class LoginEvent(val loggedIn: Boolean)
