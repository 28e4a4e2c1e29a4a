/*
 * Loads the balance and submits withdrawals through ReviewFactory. A loaded balance is published
 * on oBalanceExpandResp, which the withdraw page binding observes, and load results also go to the
 * optional ViewModelAction. A failed withdrawal is shown as a toast here instead.
 */
package com.brivenor.zbqstcps.feature.wallet

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback3.ResultCallback
import app.toast.ToastUtils
import com.brivenor.zbqstcps.model.BalanceExpandResp
import com.brivenor.zbqstcps.net.ReviewFactory

class WalletWithdrawViewModel : ViewModel() {

    /**
     * Stays null until setViewModelAction is called; until then, results to the action are
     * dropped, though the balance still reaches the LiveData.
     */
    var mViewModelAction: ViewModelAction? = null
    var oBalanceExpandResp = MutableLiveData<BalanceExpandResp>()

    fun getBalanceExpandList(context: Context) {
        ReviewFactory(context).balanceExpandList(object : ResultCallback {
            override fun onFinish(obj: Any?) {
                // A null result returns early, leaving the LiveData and the action untouched.
                val resp = obj as BalanceExpandResp? ?: return
                // Uses setValue, so onFinish must be called on the main thread.
                oBalanceExpandResp.value = resp
                mViewModelAction?.loadBalanceExpandListSuccess(resp)
            }

            override fun onError(s: String) {
                mViewModelAction?.loadBalanceExpandListError(s)
            }
        })
    }

    /**
     * The server's refusal (amount over the balance, for example) is shown as its message.
     */
    fun cashExpand(context: Context, money: String) {
        ReviewFactory(context).cashExpand(money, object : ResultCallback {
            override fun onFinish(obj: Any?) {
                mViewModelAction?.onCashExpandSuccess()
            }

            override fun onError(s: String) {
                ToastUtils.show(s)
            }
        })
    }

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }

    interface ViewModelAction {
        fun loadBalanceExpandListSuccess(result: BalanceExpandResp)
        fun onCashExpandSuccess()
        fun loadBalanceExpandListError(msg: String)
    }
}
