/*
 * Holds a link's type and its URL.
 */
package com.mivatix.box.model

data class LinkConfig(
    val linkType: String?,
    val linkUrl: String?
) {
    /**
     * True only for linkType "0"; null gives false.
     */
    val isJumpH5Page get() = linkType == "0"
}
