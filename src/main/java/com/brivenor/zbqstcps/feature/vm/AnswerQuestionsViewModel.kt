/*
 * Builds a quiz of up to ten questions in random order from a fixed built-in bank. queryQuestions
 * shuffles a fresh copy of the bank and publishes the first items to the LiveData it shares with
 * RiderStateHolder. The result screen later reads that list from RiderStateHolder to count correct
 * answers.
 */
package com.brivenor.zbqstcps.feature.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fentetix.common.base.AhfwViewModel
import com.brivenor.zbqstcps.model.QuestionsBean
import kotlinx.coroutines.launch
import app.state.RiderStateHolder

// region 模块：随机题目 AnswerQuestionsViewModel.queryQuestions 随机题目动作，获取随机题目列表。
class AnswerQuestionsViewModel : AhfwViewModel() {
    /**
     * This is the same LiveData object held by RiderStateHolder, so the result screen reads what
     * is set here.
     */
    val mQuestionsLiveData: MutableLiveData<List<QuestionsBean>> = RiderStateHolder.mQuestionsLiveData


    fun queryQuestions() {
        // viewModelScope runs on the main dispatcher, so setting value directly here is allowed.
        viewModelScope.launch {
            val allQuestions = buildQuestionBank().toMutableList()
            allQuestions.shuffle()
            // The bank has seven entries, so take(10) returns all seven, shuffled.
            mQuestionsLiveData.value = allQuestions.take(10)
        }
    }

    private fun buildQuestionBank(): List<QuestionsBean> {
        // A new list is built on every call, so shuffling the mutable copy never changes a shared
        // bank.
        return listOf(
            QuestionsBean("2", "", "1", "可以", "不可以", "视情况而定", "", "能否向用户索要停车费和上楼费（）", ""),
            QuestionsBean("1", "", "2", "致电下单人，确认地址以及物品规格", "直接前往订单起点，寻找下单人进行确认", "继续之前操作不予置理", "无需核实直接前往", "接单新订单后,如何进行确认地址和物品规格（）", ""),
            QuestionsBean("2", "", "3", "把物品房门口，直接离开", "亲自将物品交到收件人手中，让收件人验收，输入验证码完成订单", "直接输入UU确认码完成订单，不需要等待收件人验收", "联系下单人告知后离开", "送货上门后，应该怎么完成订单（）", ""),
            QuestionsBean("2", "", "4", "无视信号灯，直接通过", "根据信号灯指示行驶", "观察周围车辆，自行判断", "等待行人通过后，直接行驶", "在行驶中遇到交通信号灯时，应该如何做？（）", ""),
            QuestionsBean("2", "", "5", "加速行驶", "减速行驶", "随意变道", "立即停车", "骑电动车在道路上行驶时，遇到雨雪天气时应当如何做？（）", ""),
            QuestionsBean("3", "", "6", "戴好安全头盔", "不超载超人驾驶", "走机动车道", "主动避让占道抢行的非机动车", "以下哪一项是骑电动车错误的做法（）", ""),
            QuestionsBean("3", "", "7", "帮取", "帮我买", "上门回收", "帮送", "以下哪项不属于跑腿业务类型？（）", "")
        )
    }
}
// endregion
