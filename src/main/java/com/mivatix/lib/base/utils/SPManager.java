/*
 * App-level preference keys on top of SPUtils' default store. They cover first-open and dialog
 * flags, a per-user IM login flag and a set of task ids already read. The flags default to true
 * when absent, so a fresh or cleared store reports "first time" and "show". migrateToNewSP copies
 * chosen keys from the "sp_name" file into "xssdk_sp", the file SPUtils uses by default, and marks
 * it so the copy runs only once.
 */
package com.mivatix.lib.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivatix.lib.base.helper.UserUtils;

import java.util.HashSet;
import java.util.Set;

public class SPManager {

    private final static String SP_IS_FIRST_OPEN_TASK_DETAIL = "SP_IS_FIRST_OPEN_TASK_DETAIL";
    private final static String SP_READ_TASK_ID = "SP_READ_TASK_ID";
    private static final String SP_FIRST_LOGIN_IM = "SP_FIRST_LOGIN_IM";
    private static final String SP_SHOW_ORDER_DESCRIPTION_DIALOG = "SP_SHOW_ORDER_DESCRIPTION_DIALOG";

    public static boolean isRelease() {
        // Defaults to true when the key has never been written.
        return SPUtils.getInstance().getBoolean("sp_is_release", true);
    }

    public static void clear() {
        SPUtils.getInstance().clear();
    }


    public static void saveReadTaskId(String short_id) {
        Set<String> set = SPUtils.getInstance().getStringSet(SP_READ_TASK_ID);
        // A copy: the set that preferences hand out must not be changed, and saving that same
        // set again would write nothing.
        set = set == null ? new HashSet<>() : new HashSet<>(set);
        // A duplicate id returns without writing anything.
        if (set.contains(short_id)) {
            return;
        }
        set.add(short_id);
        SPUtils.getInstance().saveStringSet(SP_READ_TASK_ID, set);
    }


    public static void clearReadTaskId() {
        // Storing a null set removes the key, so containReadTaskId reports false for every id
        // afterwards.
        SPUtils.getInstance().saveStringSet(SP_READ_TASK_ID, null);
    }


    public static boolean containReadTaskId(String short_id) {
        Set<String> set = SPUtils.getInstance().getStringSet(SP_READ_TASK_ID);
        if (set == null) {
            return false;
        }
        return set.contains(short_id);
    }


    /**
     * 是否第一次打开任务详情
     */
    public static boolean isFirstOpenTaskDetail() {
        return SPUtils.getInstance().getBoolean(SP_IS_FIRST_OPEN_TASK_DETAIL, true);
    }

    /**
     * 设置没有第一次打开任务详情
     */
    public static void setNoFirstOpenTaskDetail() {
        SPUtils.getInstance().saveBoolean(SP_IS_FIRST_OPEN_TASK_DETAIL, false);
    }


    /**
     * 设置是否第一次登陆IM
     */
    public static void setIsFirstLoginIm(boolean isFirstLogin) {
        // The key carries the current user id as a suffix, so each user has an independent flag;
        // user id 42, for example, gives SP_FIRST_LOGIN_IM42.
        SPUtils.getInstance().saveBoolean(SP_FIRST_LOGIN_IM + UserUtils.getUserId(), isFirstLogin);
    }

    /**
     * 获取是否第一次登陆IM
     */
    public static boolean getIsFirstLoginIm() {
        return SPUtils.getInstance().getBoolean(SP_FIRST_LOGIN_IM + UserUtils.getUserId(), true);
    }

    /**
     * 设置订单说明dialog是否显示
     */
    public static void setShowOrderDescriptionDialog(boolean isShow) {
        SPUtils.getInstance().saveBoolean(SP_SHOW_ORDER_DESCRIPTION_DIALOG, isShow);
    }

    /**
     * 获取订单说明dialog是否显示
     */
    public static boolean isShowOrderDescriptionDialog() {
        return SPUtils.getInstance().getBoolean(SP_SHOW_ORDER_DESCRIPTION_DIALOG, true);
    }


    /**
     * 将旧的 SharedPreferences 数据迁移到新的，仅执行一次
     */
    public static void migrateToNewSP() {
        // Same file name as SPUtils.SP_NAME, so migrated values are readable through
        // SPUtils.getInstance().
        SharedPreferences newSP = Utils.getContext().getSharedPreferences("xssdk_sp", Context.MODE_PRIVATE);
        // 如果已经迁移过，跳过
        if (newSP.getBoolean("sp_migrated", false)) {
            return;
        }

        SharedPreferences oldSP = Utils.getContext().getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = newSP.edit();

        // 需要迁移的 boolean keys
        String[] boolKeys = {
                "SP_IS_FIRST_OPEN_TASK_DETAIL",
                "SP_SHOW_ORDER_DESCRIPTION_DIALOG"
        };
        for (String key : boolKeys) {
            if (oldSP.contains(key)) {
                // contains is checked first so keys missing from the old file stay absent in the
                // new one and keep their getters' defaults.
                editor.putBoolean(key, oldSP.getBoolean(key, false));
            }
        }

        // 需要迁移的 String keys
        String[] directKeys = {
                "SP_LAST_TASK_EDIT_INFO",
                "SP_SEARCH_TASK_KEYWORD_HISTORY"
        };
        for (String key : directKeys) {
            if (oldSP.contains(key)) {
                editor.putString(key, oldSP.getString(key, null));
            }
        }

        // The marker goes in the same edit as the copied values, so it is applied together with
        // them.
        editor.putBoolean("sp_migrated", true);
        // apply writes to disk in the background, but reads of newSP in this process see the
        // values at once.
        editor.apply();
    }
}
