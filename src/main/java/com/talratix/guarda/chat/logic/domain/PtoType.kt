package com.talratix.guarda.chat.logic.domain

import kotlinx.serialization.Serializable

@Serializable
enum class PtoType(val value: String) {
    SHORT_PTO("short_pto"),
    LONG_PTO("long_pto"),
    PERMANENT_TRANSFER("permanent_transfer"),
}
