/*
 * Names the four states a wizard step can take, including an active last step.
 */
package com.talratix.guarda.game.common.evvevio.models

enum class WizardStepStatus {
    ACTIVE, ACTIVE_LAST_STEP, INACTIVE, COMPLETED
}
