/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, a cloud service that cannot be had here): a conversation, only named in listener signatures. */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
}
