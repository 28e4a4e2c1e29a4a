/*
 * Adapts a Single result into callbacks. A successful ResultBean goes to both onResult overloads,
 * while a business failure goes to onError(msg, code) and becomes a toast unless that call returns
 * true.
 */
package app.http

import app.toast.ToastUtils
import com.fentetix.common.model.ResultBean
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * 不做加载框控制
 */
abstract class ResultObserver<T> : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {}

    /**
     * Stream-level errors, such as failed requests, are ignored unless a subclass overrides this.
     */
    override fun onError(e: Throwable) {
    }


    override fun onSuccess(data: Any)  {
        onSuccess(data as ResultBean<T>)
    }

    /**
     * 返回数据解析
     */
    abstract fun onResult(data: T?)

    open fun onResult(result: ResultBean<T>) {
    }


    open fun onSuccess(t: ResultBean<T>) {
        // Exceptions thrown by subclass handlers are caught and printed here, so they do not reach
        // the Rx stream.
        try {
            if (t.isSuccess) {
                onResult(t.getData())
                onResult(t)
            } else {
                if (!onError(t.getMsg(), t.getCode())) {
                    showToast(t.getMsg())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } 
    }

    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }

    /**
     * 当服务器出现业务错误时调用
     * @param msg  后台返回的错误信息
     * @return 返回true 为用户自己处理
     */
    open fun onError(msg: String, code: Int): Boolean {
        return false
    }
}
