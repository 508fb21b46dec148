/*
 * Signal strength levels, each mapped to a bar count from three down to one.
 */
package com.talratix.guarda.domain.sensor

enum class SignalStrength(val bars: Int) {
    HIGH(3),
    MEDIUM(2),
    LOW(1),
}
