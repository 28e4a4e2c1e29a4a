/*
 * Turns a calculator button press into an edit of shared state on EvnCxbjqAcctivity, chosen by the
 * fixed action code each listener is built with. inputBuilder holds the number being typed and
 * formulaBuilder the expression shown, while operand, operator and startNewInput carry the pending
 * calculation between presses. The branches written out here edit both builders together and end
 * with updateDisplay. Equals stores its result in operand and sets startNewInput, so a following
 * decimal point starts a fresh number.
 */
package app.click

import android.view.View
import com.brivenor.zbqstcps.feature.EvnCxbjqAcctivity
import java.text.DecimalFormat

class CalculatorClickListener(
    private val calculator: EvnCxbjqAcctivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 and 2 to 10 enter the digits 0 to 9, 1 closes the screen, 11 to 14 pick an
        // operator, and any code not listed falls through to backspace.
        when (action) {
            0 -> calculator.appendInput("0")
            1 -> calculator.finish()
            2 -> calculator.appendInput("1")
            3 -> calculator.appendInput("2")
            4 -> calculator.appendInput("3")
            5 -> calculator.appendInput("4")
            6 -> calculator.appendInput("5")
            7 -> calculator.appendInput("6")
            8 -> calculator.appendInput("7")
            9 -> calculator.appendInput("8")
            10 -> calculator.appendInput("9")
            11 -> calculator.setOperator("+")
            12 -> calculator.setOperator("-")
            13 -> calculator.setOperator("×")
            14 -> calculator.setOperator("÷")
            15 -> {
                // 添加小数点
                val formula = calculator.formulaBuilder
                val input = calculator.inputBuilder
                // After equals has set startNewInput, a decimal point drops the shown result and
                // formula and begins a new number.
                if (calculator.startNewInput) {
                    input.clear()
                    formula.clear()
                    calculator.startNewInput = false
                }
                // 如果当前输入不包含小数点，才添加
                if (!input.contains(".")) {
                    // A point on empty input gets a leading zero, so the display reads "0." rather
                    // than ".".
                    if (input.isEmpty()) {
                        input.append("0")
                        formula.append("0")
                    }
                    input.append(".")
                    formula.append(".")
                    calculator.updateDisplay()
                }
            }

            16 -> {
                // 百分号：将当前输入值转换为百分数（除以100）
                val formula = calculator.formulaBuilder
                val input = calculator.inputBuilder
                if (input.isNotEmpty()) {
                    // For example, input "50" becomes 0.5, and the formula is replaced by that
                    // value alone, dropping any earlier operator text.
                    val value = input.toString().toDouble()
                    val percent = value / 100
                    input.clear()
                    input.append(percent)
                    // 同时更新公式显示
                    formula.clear()
                    formula.append(percent)
                    calculator.updateDisplay()
                }
            }

            17 -> {
                // 等于
                val formula = calculator.formulaBuilder
                val input = calculator.inputBuilder
                if (input.isNotEmpty() && calculator.operator.isNotEmpty()) {
                    val currentOperand = input.toString().toDouble()
                    val result = when (calculator.operator) {
                        "+" -> calculator.operand + currentOperand
                        "-" -> calculator.operand - currentOperand
                        "×" -> calculator.operand * currentOperand
                        "÷" -> calculator.operand / currentOperand
                        else -> currentOperand
                    }
                    // 格式化结果（去除末尾多余的0）
                    val df = DecimalFormat("#.##########")
                    val resultStr = df.format(result)
                    input.clear()
                    // A non-finite result, such as from division by zero, leaves the input empty,
                    // though the formula still gets the formatted text.
                    if (result.isFinite()) input.append(resultStr)
                    // 更新公式显示
                    formula.append(" = ").append(resultStr)
                    // The result is kept as operand and the operator is left unchanged.
                    calculator.operand = result
                    calculator.startNewInput = true
                    calculator.updateDisplay()
                }
            }

            18 -> {
                // 清空
                calculator.inputBuilder.clear()
                calculator.formulaBuilder.clear()
                calculator.operand = 0.0
                calculator.operator = ""
                calculator.startNewInput = true
                calculator.updateDisplay()
            }

            else -> {
                // 退格
                val input = calculator.inputBuilder
                val formula = calculator.formulaBuilder
                if (input.isNotEmpty()) {
                    // Removes the last character from input and formula together; an empty input
                    // leaves both untouched.
                    input.deleteCharAt(input.length - 1)
                    formula.deleteCharAt(formula.length - 1)
                    calculator.updateDisplay()
                }
            }
        }
    }

}
