/*
 * Adds cost records by reading the whole saved JSON list, appending one entry and writing the list
 * back under the key costs.
 */
package com.brivenor.zbqstcps.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps the cost records as one JSON list in SharedPreferences.
 */
class CostRepository(context: Context) {
    private val preferences = context.getSharedPreferences("cost_records", Context.MODE_PRIVATE)

    fun insertCost(record: CostRecord) {
        // Null before the first insert, which starts an empty list.
        val json = preferences.getString("costs", null)
        val list: MutableList<CostRecord> = if (json == null) mutableListOf()
        else Gson().fromJson(json, object : TypeToken<MutableList<CostRecord>>() {}.type)
        list.add(record)
        preferences.edit().putString("costs", Gson().toJson(list)).apply()
    }
}
