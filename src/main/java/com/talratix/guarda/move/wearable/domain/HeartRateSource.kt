/*
 * Heart-rate source kinds, each with an integer code: STATIC is 1 and DYNAMIC is 2.
 */
package com.talratix.guarda.move.wearable.domain

enum class HeartRateSource(val value: Int) {
    STATIC(1),
    DYNAMIC(2),
}
