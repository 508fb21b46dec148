/*
 * Maps static and dynamic heart-rate sources to integer codes 1 and 2.
 */
package com.talratix.guarda.wearable.lib.data

enum class HeartRateSource(val value: Int) {
    STATIC(1),
    DYNAMIC(2)
}
