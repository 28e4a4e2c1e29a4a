package com.fentetix.common.ui.login.vm

import com.fentetix.common.base.AhfwViewModel

/**
 * 登录页的 ViewModel：登录请求由 LoginActivity 自己发起，这里不持有数据
 */
class LoginViewModel : AhfwViewModel()
