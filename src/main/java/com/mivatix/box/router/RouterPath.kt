/*
 * Builds route paths from nested string templates and maps each path to the Activity class that
 * shows it. Every path starts with PAGE and most add a group segment. The router map is the only
 * place a path meets a class, so a new screen needs both a constant and a map entry. Lookups match
 * the whole string exactly.
 */
package com.mivatix.box.router

import android.app.Activity
import com.mivatix.box.ui.appeal.AppealChatMemberActivity
import com.mivatix.box.ui.appeal.AppealOrderChatActivity
import com.mivatix.box.ui.appeal.AppealRejectEditActivity
import com.mivatix.box.ui.common.MivaTixWebActivity
import com.mivatix.box.ui.common.MivaTixWebLandscapeActivity
import com.mivatix.box.ui.conversation.ConversationActivity
import com.mivatix.box.ui.hall.SearchTaskActivity
import com.mivatix.box.ui.home.HomeActivity
import com.mivatix.box.ui.me.ContactUsActivity
import com.mivatix.box.ui.me.MyTaskActivity
import com.mivatix.box.ui.me.UserPageActivity
import com.mivatix.box.ui.store.detail.RedPackDetailActivity
import com.mivatix.box.ui.store.detail.TaskCommentActivity
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.box.ui.store.detail.TaskFeedbackActivity
import com.mivatix.box.ui.store.detail.ViewPictureActivity
import com.mivatix.box.ui.store.detail.ViewPictureVideoActivity

/**
 * The router map is built by mapOf when this object is first used, is read-only through its Map
 * type, and iterates in listed order; router[path] gives null for any path not listed.
 */
object RouterPath {

    const val PAGE = "/app/page"

//    路由组别
    const val USER = "$PAGE/user"
    /**
     * A group is only a path prefix; SYSTEM, for example, expands to /app/page/system.
     */
    const val SYSTEM = "$PAGE/system"
    const val STORE = "$PAGE/store"
    const val MAIN = "$PAGE/main"
    const val DIALOG = "$PAGE/dialog"


//    路由路径
    const val PATH_CONVERSATION = "$PAGE/ConversationActivity"
    /**
     * Traced through the templates, this is /app/page/main/HomeActivity, while PATH_CONVERSATION
     * skips the group and is /app/page/ConversationActivity.
     */
    const val PATH_HOME = "$MAIN/HomeActivity"
    /**
     * The last segment need not match the class name: this path ends in ViewPictureVideo, and only
     * the map ties it to ViewPictureVideoActivity.
     */
    const val PATH_VIEW_PICTURE_VIDEO = "$USER/ViewPictureVideo"
    const val PAGE_VIEW_PICTURE = "$USER/ViewPictureActivity"
    const val PAGER_USER_PAGE = "$USER/UserPageActivity"
    const val PAGER_MY_TASK = "$USER/MyTaskActivity"
    const val PAGER_CONTACT_US = "$STORE/ContactUsActivity"
    const val PATH_TASK_DETAIL = "$STORE/TaskDetailActivity"
    const val PATH_TASK_FEEDBACK = "$STORE/TaskFeedbackActivity"
    const val PATH_RED_PACK_DETAIL = "$STORE/RedPackDetailActivity"
    const val PATH_SEARCH_TASK = "$STORE/SearchTaskActivity"
    const val PAGER_X5_WEB = "${SYSTEM}/x5web"
    const val PATH_APPEAL_ORDER_CHAT = "$STORE/AppealOrderChatActivity"
    const val PATH_APPEAL_REJECT_EDIT = "$STORE/AppealRejectEditActivity"
    const val PATH_APPEAL_CHAT_MEMBER = "$STORE/AppealChatMemberActivity"
    const val PATH_TASK_COMMENT = "$STORE/TaskCommentActivity"
    const val PAGER_X5_WEB_LANDSCAPE = "${SYSTEM}/x5webLandscape"

    /**
     * path - class
     */
    val router: Map<String, Class<out Activity>> = mapOf(
        PATH_HOME to HomeActivity::class.java,
        PAGER_X5_WEB to MivaTixWebActivity::class.java,
        PAGER_X5_WEB_LANDSCAPE to MivaTixWebLandscapeActivity::class.java,
        PATH_TASK_DETAIL to TaskDetailActivity::class.java,
        PATH_TASK_FEEDBACK to TaskFeedbackActivity::class.java,
        PATH_VIEW_PICTURE_VIDEO to ViewPictureVideoActivity::class.java,
        PAGE_VIEW_PICTURE to ViewPictureActivity::class.java,
        PATH_SEARCH_TASK to SearchTaskActivity::class.java,
        PAGER_USER_PAGE to UserPageActivity::class.java,
        PAGER_MY_TASK to MyTaskActivity::class.java,
        PAGER_CONTACT_US to ContactUsActivity::class.java,
        PATH_APPEAL_ORDER_CHAT to AppealOrderChatActivity::class.java,
        PATH_APPEAL_REJECT_EDIT to AppealRejectEditActivity::class.java,
        PATH_APPEAL_CHAT_MEMBER to AppealChatMemberActivity::class.java,
        PATH_CONVERSATION to ConversationActivity::class.java,
        PATH_TASK_COMMENT to TaskCommentActivity::class.java,
        PATH_RED_PACK_DETAIL to RedPackDetailActivity::class.java
    )
}
