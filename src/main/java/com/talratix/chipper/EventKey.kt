/*
 * Pairs each event key constant with its lowercase string id.
 */
package com.talratix.chipper

enum class EventKey(val id: String) {
    M_BAND("m_band"),
    LOG("log")
}
