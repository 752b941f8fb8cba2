/*
 * Keeps the most recent 20 task search keywords as one list in SPUtils. New keywords are appended
 * at the end and the list is read back reversed, so the newest comes first.
 */
package com.mivatix.box.utils

import com.google.gson.reflect.TypeToken
import com.mivatix.lib.base.utils.SPUtils

/**
 * 任务搜索历史记录
 */
object SaveSearchTaskKeywordUtil {
    private const val SP_KEY = "SP_SEARCH_TASK_KEYWORD_HISTORY"
    fun saveSearchKeywordHistory(keyword: String?) {
        if (keyword.isNullOrEmpty()) return
        var list =
            SPUtils.getInstance().getObject(SP_KEY, object : TypeToken<ArrayList<String?>?>() {}.type) as? ArrayList<String>
        if (list == null) list = arrayListOf()
        // Moving a repeat to the end keeps entries unique; saving "a" into [a, b] gives [b, a].
        if (list.contains(keyword)) list.remove(keyword)
        list.add(keyword)
        if (list.size > 20) {
            // Index 0 holds the oldest keyword, so it is the one dropped once the list reaches 21.
            list.removeAt(0)
        }
        SPUtils.getInstance().saveObject(SP_KEY, list)
    }


    fun getAllSearchKeywordHistory(): List<String> {
        return (SPUtils.getInstance().getObject(SP_KEY, object : TypeToken<ArrayList<String?>?>() {}.type) as? ArrayList<String>)
            ?.reversed()
            ?: emptyList()
    }

    fun clear() {
        // Storing null makes getObject yield nothing castable, so the getter returns an empty
        // list.
        SPUtils.getInstance().saveObject(SP_KEY, null)
    }
}
