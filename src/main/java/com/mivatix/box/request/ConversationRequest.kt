/*
 * Mutable filter with an optional user id and keyword, both null until set.
 */
package com.mivatix.box.request

data class ConversationRequest(
    var userId: Int? = null,
    var keyword: String? = null
)
