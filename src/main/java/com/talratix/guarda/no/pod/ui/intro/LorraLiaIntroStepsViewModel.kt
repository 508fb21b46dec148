/*
 * Drives the intro steps list. It starts with one placement-completed step, whose action checks
 * the pelvic floor setting. If the check says enabled, the instructions callback is scheduled;
 * otherwise the error step is appended and selected.
 */
package com.talratix.guarda.no.pod.ui.intro

import com.talratix.guarda.game.common.evvevio.EvveVioStep

import ew.IntroStepsState
import ew.NoOpAction
import ew.introStepItem

import k70.PelvicFloorInstructionsCallback

import n2.launchDelayed

import base.BaseViewModel

internal class LorraLiaIntroStepsViewModel : BaseViewModel<IntroStepsState>() {

    /**
     * This is set from outside; while it is null, the first step's action does nothing.
     */
    var isPelvicFloorEnabled: (() -> Boolean)? = null

    init {
        setState(
            state.value.copy(
                steps = listOf(
                    introStepItem(EvveVioStep.PLACEMENT_COMPLETED, ::showPelvicFloorInstructions),
                ),
            )
        )
    }

    private fun showPelvicFloorInstructions() {
        // Nothing happens until the pelvic floor check has been provided.
        val isEnabled = isPelvicFloorEnabled ?: return
        if (isEnabled()) {
            // The instructions callback runs after a 500 ms delay.
            launchDelayed(this, 500L, PelvicFloorInstructionsCallback(this))
        } else {
            // The list is rebuilt as the first step plus the error step, and index 1 selects the
            // error. Repeated calls replace the list instead of appending.
            setState(
                state.value.copy(
                    steps = listOf(
                        state.value.steps.first(),
                        introStepItem(EvveVioStep.PLACEMENT_PELVIC_FLOOR_INSTRUCTIONS_ERROR, NoOpAction),
                    ),
                    currentStepIndex = 1,
                )
            )
        }
    }

    override fun initialState(): IntroStepsState = IntroStepsState()
}
