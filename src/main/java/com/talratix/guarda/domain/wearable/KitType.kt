/*
 * Kit types with string values; kitTypeOf picks one from a device's OS and model.
 */
package com.talratix.guarda.domain.wearable

enum class KitType(val value: String) {
    MOVE_BAND("move_band"),
    M_BAND("m_band")
}
