/*
 * Response types of RefreshTokenService; their contents are never read.
 */
package com.mivatix.lib.base.data.remote.response.entity

class ImActionBean

class RecallGroupMsgBean

class RecallGroupMsgInfoBean

class LastNociteBean
