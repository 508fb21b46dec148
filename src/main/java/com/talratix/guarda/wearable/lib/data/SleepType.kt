/*
 * Tags sleep stages with integer codes 1 to 5 and renders them by code.
 */
package com.talratix.guarda.wearable.lib.data

enum class SleepType(val value: Int) {
    DEEP(1),
    LIGHT(2),
    REM(3),
    AWAKE(4),
    UNKNOWN(5);
    companion object {

    }

    /**
     * Switches on value rather than name, so any code outside 1 to 4 prints UNKNOWN; for every
     * constant the text equals its name.
     */
    public override fun toString(): String {
        when (value) {
            1 -> {
                return "DEEP"
            }
            2 -> {
                return "LIGHT"
            }
            3 -> {
                return "REM"
            }
            4 -> {
                return "AWAKE"
            }
            else -> return "UNKNOWN"
        }
    }
}
