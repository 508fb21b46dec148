/*
 * Byte-size units with a display label, where B shows as bytes, not B.
 */
package com.talratix.guarda.chat.logic.domain

internal enum class FileSizeUnit(val unit: String) {
    B("bytes"),
    KB("KB"),
    MB("MB"),
    GB("GB"),
}
