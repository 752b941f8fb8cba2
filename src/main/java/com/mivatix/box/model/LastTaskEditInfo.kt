package com.mivatix.box.model

import java.io.Serializable

/**
 * @describe 最后一次编辑任务的简单信息
 */
data class LastTaskEditInfo(val taskId: String?, val collectStepList: ArrayList<TaskStepCollectInfo>?=null) :
    Serializable
