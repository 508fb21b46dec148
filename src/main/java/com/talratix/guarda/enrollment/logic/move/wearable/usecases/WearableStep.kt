/*
 * Names two wearable selection steps, the second also offering custom wearables.
 */
package com.talratix.guarda.enrollment.logic.move.wearable.usecases

enum class WearableStep {
    WEARABLE_SELECTION,
    WEARABLE_SELECTION_WITH_CUSTOM_WEARABLES
}
