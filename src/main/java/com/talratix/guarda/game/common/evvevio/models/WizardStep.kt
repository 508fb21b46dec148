/*
 * Lists the wizard's three steps, each pairing a display position with a string resource for its
 * label.
 */
package com.talratix.guarda.game.common.evvevio.models

import androidx.annotation.StringRes
import com.talratix.guarda.R

enum class WizardStep(val order: Int, @StringRes val textRes: Int) {
    SETUP(order = 1, textRes = R.string.steps_setup),
    PLACEMENT(order = 2, textRes = R.string.placement),
    PRACTICE(order = 3, textRes = R.string.practice),
}
