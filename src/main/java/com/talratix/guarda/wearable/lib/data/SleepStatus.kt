/*
 * Maps not-sleeping and sleeping to integer codes 0 and 1.
 */
package com.talratix.guarda.wearable.lib.data

enum class SleepStatus(val value: Int) {
    NOT_SLEEP(0),
    SLEEP(1)
}
