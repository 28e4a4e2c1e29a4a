package com.fentetix.common.base

import androidx.lifecycle.ViewModel

/**
 * 通用 ViewModel 基类
 */
open class AhfwViewModel : ViewModel()
