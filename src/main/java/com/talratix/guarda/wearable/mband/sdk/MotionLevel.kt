/*
 * Motion classification values carrying no payload, with UNKNOWN declared first as ordinal zero.
 */
package com.talratix.guarda.wearable.mband.sdk

enum class MotionLevel {
    UNKNOWN, SEDENTARY, MOVING
}
