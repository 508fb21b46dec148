/*
 * The two pressure states: contracted or relaxed.
 */
package com.talratix.guarda.bluetooth

enum class PressureState {
    CONTRACTED,
    RELAXED
}
