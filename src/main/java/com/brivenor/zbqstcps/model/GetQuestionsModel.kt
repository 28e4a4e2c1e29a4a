/*
 * Question list answer; result is null when the key is absent.
 */
package com.brivenor.zbqstcps.model

import java.io.Serializable

data class GetQuestionsModel(
    val result: List<QuestionsBean>?
) : Serializable
