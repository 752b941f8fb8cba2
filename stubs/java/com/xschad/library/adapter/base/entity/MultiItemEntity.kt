/* Stand-in for the adapter library's MultiItemEntity (com.xschad fork of BRVAH, not served): a list item that names its view type. */
package com.xschad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
