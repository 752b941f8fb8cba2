/*
 * Holds temporary access credentials: a key pair, a security token and an expiration string, all
 * nullable.
 */
package com.mivatix.box.model

data class AliYunOSSTokenBean(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val expiration: String?,
    val securityToken: String?
)
