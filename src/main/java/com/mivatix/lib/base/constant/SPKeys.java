/*
 * String key constants kept in one place so code that stores a value and code that reads it back
 * use the same name. Two constants with equal strings would address one stored entry, so every new
 * value must be unique.
 */
package com.mivatix.lib.base.constant;

public class SPKeys {

    /**
     * 是否发布版本
     */
    public static final String SP_IS_RELEASE = "sp_is_release";

    public static final String SP_READ_TASK_ID = "SP_READ_TASK_ID";

    public static final String SP_IS_FIRST_OPEN_TASK_DETAIL = "SP_IS_FIRST_OPEN_TASK_DETAIL";

    public static final String SP_FIRST_LOGIN_IM = "SP_FIRST_LOGIN_IM";

    public static final String SP_SHOW_ORDER_DESCRIPTION_DIALOG = "SP_SHOW_ORDER_DESCRIPTION_DIALOG";

    public static final String SP_LAST_TASK_EDIT_INFO = "SP_LAST_TASK_EDIT_INFO";

    public static final String SP_SEARCH_TASK_KEYWORD_HISTORY = "SP_SEARCH_TASK_KEYWORD_HISTORY";
}
