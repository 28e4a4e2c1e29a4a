/*
 * Loads the balance detail list through ReviewFactory and reports it two ways. The response goes
 * into oBalanceExpandResp LiveData, and its balanceList goes to whichever ViewModelAction was
 * registered.
 */
package com.brivenor.zbqstcps.feature.wallet

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback3.ResultCallback
import com.brivenor.zbqstcps.model.BalanceExpandBean
import com.brivenor.zbqstcps.model.BalanceExpandResp
import com.brivenor.zbqstcps.net.ReviewFactory

class MineWalletViewModel :ViewModel() {

    /**
     * Nullable; while unset, both callbacks are skipped.
     */
    var mViewModelAction: ViewModelAction? = null
    var oBalanceExpandResp = MutableLiveData<BalanceExpandResp>()

    fun balanceExpandList(context: Context) {
        ReviewFactory(context).balanceExpandList(object:ResultCallback {
            override fun onFinish(obj: Any?) {
                // A null response is not posted, yet still reported as success with a null list,
                // which the activity shows as the empty state.
                val resp = obj as BalanceExpandResp?
                if (resp != null) {
                    // postValue can be called from any thread, but the LiveData value changes
                    // later on the main thread.
                    oBalanceExpandResp.postValue(resp)
                }
                mViewModelAction?.loadBalanceExpandListSuccess(resp?.balanceList)
            }

            override fun onError(s: String) {
                mViewModelAction?.loadBalanceExpandListError(s)
            }
        })

    }

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        mViewModelAction = viewModelAction
    }

    interface ViewModelAction {
        fun loadBalanceExpandListSuccess(list: List<BalanceExpandBean>?)
        fun loadBalanceExpandListError(errorMsg: String)
    }

}
