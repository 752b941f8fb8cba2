/*
 * Holds the string keys that screens use to name the values they hand to each other, grouped by
 * area: web page switches, dialogs, home, conversation, common pages, account, user info and task
 * filters. Each key is a const val, so its value is copied into every call site at compile time.
 * Renaming a constant is harmless. Changing a value only takes effect where the code is
 * recompiled, and a sender and reader that hold different values simply miss each other. The
 * values follow no single spelling style, so code should use the constant rather than retype the
 * string.
 */
package com.mivatix.box.router

/**
 * No two keys in this object share a value, so any mix of them can sit in one set of arguments
 * without one overwriting another; a new key must keep that true.
 */
object RouterKey {
    /**
     * =========================================================================
     * 通用 URL
     * =========================================================================
     */
    const val KEY_URL = "url"


    /**
     * =========================================================================
     * 网页开关
     * =========================================================================
     */
    const val KEY_RESUME_REFRESH = "resume_refresh"

    const val KEY_PULL_REFRESH = "pull_refresh"

    const val KEY_NEW_WINDOW = "new_window"

    const val KEY_HIDE_BACK = "hide_back"

    const val KEY_HIDE_CLOSE = "hide_close"

    const val KEY_OPEN_URL = "open_url"

    /**
     * The value is not the constant's name: the key travels as hidebar, with no underscore, and
     * the same goes for refresh and showprogress just below.
     */
    const val KEY_HIDE_TOOL_BAR = "hidebar"

    const val KEY_CAN_REFRESH = "refresh"

    const val KEY_SHOW_PROGRESS = "showprogress"

    /**
     * From here the values switch to camelCase, and isFullScreen, canSwipeBack and isShowTitle
     * spell the same words as WebConfig's properties; the strings are only keys and carry no link
     * to those properties by themselves.
     */
    const val KEY_IS_FULL_SCREEN = "isFullScreen"

    const val KEY_CAN_SWIPE_BACK = "canSwipeBack"

    const val KEY_IS_SHOW_TITLE = "isShowTitle"

    /**
     * These values are the constant names themselves in upper case, unlike the lower-case keys
     * above. KEY_NO_CACHE, KEY_IS_GUILD, KEY_IS_INVITE and every key from KEY_IS_SELECTED_SHANGJIN
     * to the end follow the same pattern.
     */
    const val KEY_IS_DARK_FONT = "KEY_IS_DARK_FONT"

    const val KEY_HIDE_NAVIGATION_BAR = "KEY_HIDE_NAVIGATION_BAR"

    const val KEY_HIDE_STATUS_BAR = "KEY_HIDE_STATUS_BAR"

    /**
     * 不需要缓存
     */
    const val KEY_NO_CACHE = "KEY_NO_CACHE"

    /**
     * =========================================================================
     * 弹窗
     * =========================================================================
     */
    /**
     * 内容
     */
    const val KEY_CONTENT = "content"

    /**
     * 副内容
     */
    const val KEY_SUBCONTENT = "subcontent"

    /**
     * 确定按钮标题
     */
    const val KEY_POSITIVE_BUTTON = "positiveButton"

    /**
     * 取消按钮标题
     */
    const val KEY_NEGATIVE_BUTTON = "negativeButton"


    /**
     * =========================================================================
     *  首页
     * =========================================================================
     */
    const val KEY_TAB = "tab"


    /**
     * =========================================================================
     *  会话
     * =========================================================================
     */
    const val KEY_CHILD_PAGE = "childPage"


    /**
     * 需要检查更新
     */
    const val KEY_NEED_CHECK_UPDATE = "needCheckUpdate"


    /**
     * =========================================================================
     *  通用页面
     * =========================================================================
     */
    const val KEY_DAY = "day"

    /**
     * Short generic values such as page, arg, msg and id carry no screen prefix, so what is stored
     * under them is settled by the sender and reader that share them, not by the key.
     */
    const val KEY_PAGE = "page"

    const val KEY_ARG = "arg"

    const val KEY_MSG = "msg"

    const val KEY_ID = "id"

    const val KEY_GAME_SOURCE = "gameSource"

    /**
     * 用户id
     */
    const val GUILD_USER_ID = "guildUserId"

    /**
     * =========================================================================
     *  账户
     * =========================================================================
     */
    const val KEY_ACCOUNT = "account"

    /**
     * =========================================================================
     *  用户信息
     * =========================================================================
     */


    /**
     * 账户 ID
     */
    const val KEY_ACCOUNT_ID = "account_id"


    /**
     * 真实姓名
     */
    const val KEY_REAL_NAME = "real_name"

    /**
     * 昵称
     */
    const val KEY_NAME = "name"


    /**
     * 职位
     */
    const val KEY_POSITION = "position"

    /**
     * 手机号
     */
    const val KEY_PHONE = "phone"

    const val KEY_COLOR = "color"

    /**
     * 新手机号
     */
    const val KEY_PHONE_NEW = "newPhone"

    /*****************************  任务筛选  *************************************/
    /*
      页面类型
     */
    const val PAGE_TYPE = "pageType"


    /**
     * 标题
     */
    const val KEY_TITLE = "title"


    /**
     * 标签名称
     */
    const val TAB_NAME = "tab_name"


    /**
     * 广告 id
     */
    const val ADVERT_ID = "advert_id"


    /**
     * 是否支持解绑
     */
    const val IS_SUPPORT_UNBIND = "is_support_unbind"


    /**
     * 类型
     */
    const val KEY_TYPE = "type"


    /**
     * 数据
     */
    const val KEY_DATA = "data"

    /**
     * 详情
     */
    const val KEY_DETAIL = "detail"

    /**
     * 告警
     */
    const val KEY_WARNING = "warning"

    /**
     * 验证码
     */
    const val KEY_CODE = "code"

    /**
     * 群ID
     */
    const val KEY_GROUP_ID = "groupId"

    /**
     * 角色
     */
    const val KEY_ROLE = "role"

    /**
     * 状态
     */
    const val KEY_STATE = "state"

    /**
     * 是否显示公会任务
     */
    const val KEY_IS_GUILD = "KEY_IS_GUILD"

    /**
     * 是否是邀请界面
     */
    const val KEY_IS_INVITE = "KEY_IS_INVITE"

    /**
     * 战队ID
     */
    const val KEY_TEAM_ID = "teamId"

    /**
     * 子ID
     */
    const val KEY_CHILD_ID = "childId"


    const val KEY_IS_SELECTED_SHANGJIN = "KEY_IS_SELECTED_SHANGJIN"

    const val KEY_DEFAULT_POSTER = "KEY_DEFAULT_POSTER"


    const val KEY_PRICE = "KEY_PRICE"

    /**
     * 隐藏联系方式
     */
    const val KEY_HIDE_CONCAT = "KEY_HIDE_CONCAT"

    /**
     * 是否显示闲玩
     */
    const val KEY_IS_XIAN_WAN = "KEY_IS_XIAN_WAN"

    /**
     * 宽
     */
    const val KEY_WIDTH = "KEY_WIDTH"

    /**
     * 高
     */
    const val KEY_HEIGHT = "KEY_HEIGHT"

    const val KEY_SIZE = "KEY_SIZE"

    const val KEY_SELECTED_INDEX = "KEY_SELECTED_INDEX"

    const val KEY_MONEY = "KEY_MONEY"


    const val KEY_PAY_ENTRY = "KEY_PAY_ENTRY"
}
