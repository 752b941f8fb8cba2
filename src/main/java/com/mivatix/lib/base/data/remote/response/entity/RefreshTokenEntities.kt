/*
 * Response types of RefreshTokenService; their contents are never read.
 */
package com.mivatix.lib.base.data.remote.response.entity

class infoBean

class infoBean2

class infoBean3

class LastNociteBean
