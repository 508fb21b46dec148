/*
 * Tells whether a celebration is for activities or for steps.
 */
package com.talratix.guarda.move.common.celebration

enum class CelebrationType {
    ACTIVITIES, STEPS
}
