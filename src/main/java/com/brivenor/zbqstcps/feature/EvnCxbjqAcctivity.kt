/*
 * A four-function calculator that evaluates left to right as operators are pressed, with no
 * precedence. For example, 2 + 3 × 4 = gives 20. inputBuilder holds the number being typed and
 * formulaBuilder the whole expression shown above it. operand carries the running left-hand value
 * and operator the pending symbol. startNewInput decides whether the next digit wipes both
 * strings. Every button handler ends in updateDisplay, which copies both builders to the screen.
 */
package com.brivenor.zbqstcps.feature

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.brivenor.zbqstcps.R
import com.brivenor.zbqstcps.databinding.ActivityCalculatorBinding
import ads.AdRegistry

class EvnCxbjqAcctivity : AppCompatActivity() {

    private lateinit var binding : ActivityCalculatorBinding
    /**
     * The typed number always sits at the end of formulaBuilder, which keeps percent and backspace
     * aligned with it.
     */
    val inputBuilder = StringBuilder()        // 当前输入的数字
    val formulaBuilder = StringBuilder()        // 完整表达式（如 1+2*3）
    var operand = 0.0                                   // 暂存操作数
    /**
     * Starts true, and is set true again by equals and clear, so the next digit starts a fresh
     * expression.
     */
    var startNewInput = true                              // 下一个数字是否开始新输入
    /**
     * Empty means no operator is pending. Equals then does nothing, and setOperator takes the
     * input as the new operand.
     */
    @JvmField var operator = ""                             // 当前运算符
    private lateinit var formulaTextView: TextView        // 中部公式 TextView
    private lateinit var resultTextView: TextView              // 底部结果 TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_232326)
            .init()
        formulaTextView = findViewById<TextView>(R.id.formulaTextView)!!
        resultTextView = findViewById<TextView>(R.id.resultTextView)!!
        binding.apply {
            btnZero.setOnClickListener { appendInput("0") }
            btnOne.setOnClickListener { appendInput("1") }
            btnTwo.setOnClickListener { appendInput("2") }
            btnThree.setOnClickListener { appendInput("3") }
            btnFour.setOnClickListener { appendInput("4") }
            btnFive.setOnClickListener { appendInput("5") }
            btnSix.setOnClickListener { appendInput("6") }
            btnSeven.setOnClickListener { appendInput("7") }
            btnEight.setOnClickListener { appendInput("8") }
            btnNine.setOnClickListener { appendInput("9") }
            btnAdd.setOnClickListener { setOperator("+") }     // +
            btnSubtract.setOnClickListener { setOperator("-") }// -
            btnMultiply.setOnClickListener { setOperator("×") }  // ×（显示带 × 的字符串）
            btnDivide.setOnClickListener { setOperator("÷") } // ÷（显示带 ÷ 的字符串）
            // Starting a number with a dot produces "0.", and that goes through appendInput, so it
            // also clears state after equals. A second dot in the same number is ignored.
            btnDecimal.setOnClickListener {
                if (startNewInput || inputBuilder.isEmpty()) appendInput("0.")
                else if (!inputBuilder.contains('.')) appendInput(".")
            } // 小数点
            // Swaps the trailing typed number in the formula for its hundredth. For example, "12"
            // becomes 0.12 in both builders.
            btnPercent.setOnClickListener {
                if (inputBuilder.isNotEmpty()) {
                    val percent = inputBuilder.toString().toDouble() / 100
                    formulaBuilder.setLength(formulaBuilder.length - inputBuilder.length)
                    inputBuilder.clear()
                    inputBuilder.append(percent)
                    formulaBuilder.append(percent)
                    updateDisplay()
                }
            }//%
            // Needs both a pending operator and a typed second number. Division follows Double
            // rules, so 6 ÷ 0 shows Infinity. The result stays in inputBuilder, so pressing an
            // operator next carries it forward as the operand.
            btnEquals.setOnClickListener {
                if (operator.isNotEmpty() && inputBuilder.isNotEmpty()) {
                    val second = inputBuilder.toString().toDouble()
                    val result = when (operator) {
                        "+" -> operand + second
                        "-" -> operand - second
                        "×" -> operand * second
                        "÷" -> operand / second
                        else -> second
                    }
                    inputBuilder.clear()
                    inputBuilder.append(result)
                    formulaBuilder.append(" = ").append(result)
                    operator = ""
                    startNewInput = true
                    updateDisplay()
                }
            }
            btnClear.setOnClickListener {
                inputBuilder.clear()
                formulaBuilder.clear()
                operand = 0.0
                operator = ""
                startNewInput = true
                updateDisplay()
            }
            // Removes the last character from both builders together. A negative result such as
            // "-1" reduced to "-" is cleared along with the formula's matching "-".
            btnBackspace.setOnClickListener {
                if (inputBuilder.isNotEmpty()) {
                    inputBuilder.deleteCharAt(inputBuilder.length - 1)
                    formulaBuilder.deleteCharAt(formulaBuilder.length - 1)
                    if (inputBuilder.toString() == "-") {
                        inputBuilder.clear()
                        formulaBuilder.deleteCharAt(formulaBuilder.length - 1)
                    }
                    updateDisplay()
                }
            }
            ivBack.setOnClickListener { onBackPressed() }
        }
        AdRegistry.showInteractionDefault(this@EvnCxbjqAcctivity, "detailOpenInsert")
    }
    fun appendInput(s: String) {
        // 如果刚完成一次计算，重新输入时清空历史
        if (startNewInput) {
            inputBuilder.clear()
            formulaBuilder.clear()
            startNewInput = false
        }
        inputBuilder.append(s)
        formulaBuilder.append(s)
        updateDisplay()
    }

    fun setOperator(op: String) {
        // 如果当前输入非空，先把它当作操作数
        if (inputBuilder.isNotEmpty()) {
            // With empty input, operand keeps its previous value. Two operators in a row only
            // append a second symbol and replace the operator. A pending operator is applied
            // first, so 1 + 2 + carries 3.
            val value = inputBuilder.toString().toDouble()
            operand = when (operator) {
                "+" -> operand + value
                "-" -> operand - value
                "×" -> operand * value
                "÷" -> operand / value
                else -> value
            }
            inputBuilder.clear()
        }
        // 记录运算符
        operator = op
        // 公式区域添加运算符（带空格增强可读性）
        formulaBuilder.append(" $op ")
        // Set to false so digits after an operator extend the formula instead of wiping it. This
        // also applies when the operator follows an equals.
        startNewInput = false
        updateDisplay()
    }
    fun updateDisplay() {
        // 底部显示当前输入，为空时显示“0”
        resultTextView.text = if (inputBuilder.isNotEmpty()) inputBuilder.toString() else "0"
        // 中部显示完整公式
        formulaTextView.text = if (formulaBuilder.isNotEmpty()) formulaBuilder.toString() else "0"
    }
    /**
     * Returns RESULT_OK with the showBackAd extra for the caller, then finishes.
     */
    override fun onBackPressed() {
        val resultIntent = Intent().apply {
            putExtra("showBackAd", true)
        }
        setResult(RESULT_OK, resultIntent)
        super.onBackPressed()
        finish()
    }
}
