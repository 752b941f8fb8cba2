/*
 * Remembers the last edit state of at most ten tasks, one entry per taskId, in a single SPUtils
 * list ordered from oldest to newest.
 */
package com.mivatix.box.utils

import com.google.gson.reflect.TypeToken
import com.mivatix.box.model.LastTaskEditInfo
import com.mivatix.lib.base.utils.SPUtils

/**
 * 上次编辑的任务
 */
object SaveTaskCollectInfoUtil {
    private const val SP_KEY = "SP_LAST_TASK_EDIT_INFO"
    fun saveLastTaskEditInfo(lastTaskEditInfo: LastTaskEditInfo) {
        var list =
            SPUtils.getInstance()
                .getObject(SP_KEY, object : TypeToken<ArrayList<LastTaskEditInfo?>?>() {}.type) as ArrayList<LastTaskEditInfo?>?
        if (list == null) list = arrayListOf()
        list.remove(list.firstOrNull { it?.taskId == lastTaskEditInfo.taskId }) //如果已有此任务，先移除
        // Saving an entry with no collect steps only removes that task's old entry, so it works as
        // a delete.
        if (!lastTaskEditInfo.collectStepList.isNullOrEmpty()) {
            list.add(lastTaskEditInfo)//添加到最后面，超出上限时先移除最前面的
        }
        // At most one entry is added per call, so dropping the single oldest at index 0 keeps the
        // cap at ten.
        if (list.size > 10) {
            list.removeAt(0)
        }
        SPUtils.getInstance().saveObject(SP_KEY, list)
    }

    /**
     * Returns the stored entry whose taskId equals the argument; a null taskId matches a stored
     * entry whose taskId is null.
     */
    fun getLastTaskEditInfo(taskId: String?): LastTaskEditInfo? {
        return (SPUtils.getInstance()
            .getObject(SP_KEY, object : TypeToken<ArrayList<LastTaskEditInfo>?>() {}.type) as ArrayList<LastTaskEditInfo?>?)?.firstOrNull { it?.taskId == taskId }
    }
}
