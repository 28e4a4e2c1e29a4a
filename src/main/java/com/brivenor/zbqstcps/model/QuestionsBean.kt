package com.brivenor.zbqstcps.model

import java.io.Serializable

/**
 * One exam question: answer is the 1-based number of the right option, choiceResult the
 * option the user picked (null until then).
 */
data class QuestionsBean(
    val answer: String,
    val explains: String,
    val id: String,
    val item1: String,
    val item2: String,
    val item3: String,
    val item4: String,
    val question: String,
    val url: String
) : Serializable {
    var choiceResult: String? = null
}
