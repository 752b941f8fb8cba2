/*
 * Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2, a cloud service that
 * cannot be had here). It keeps the local session only: initSDK reports a connection at once,
 * login with a non-empty user id and signature logs that user in, setSelfInfo keeps the profile
 * and reports it to the SDK listeners, logout clears the user. There is no server, so the message
 * history holds nothing and conversation listeners are only kept.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1, V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final MessageManager MESSAGE_MANAGER = new MessageManager();
    private static final ConversationManager CONVERSATION_MANAGER = new ConversationManager();

    private final List<V2TIMSDKListener> listeners = new CopyOnWriteArrayList<>();
    private String loginUser;
    private V2TIMUserFullInfo selfInfo;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static MessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static ConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        for (V2TIMSDKListener l : listeners) l.onConnectSuccess();
        return true;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            callback.onError(-1, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        selfInfo = null;
        if (callback != null) callback.onSuccess();
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            callback.onError(-1, "not logged in");
            return;
        }
        selfInfo = info;
        callback.onSuccess();
        for (V2TIMSDKListener l : listeners) l.onSelfInfoUpdated(selfInfo);
    }

    public static class MessageManager {
        /** Without a server or local store, no message matches. */
        public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
            callback.onSuccess(new ArrayList<>());
        }
    }

    public static class ConversationManager {
        private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

        public void addConversationListener(V2TIMConversationListener listener) {
            if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        }

        public void removeConversationListener(V2TIMConversationListener listener) {
            listeners.remove(listener);
        }
    }
}
