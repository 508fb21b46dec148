/*
 * Runs a timed exit: it sets progressEnabled from progress, waits 500 ms, passes "exit" to
 * fireStateIfListed, waits 450 ms, then reports the exercise id and clears the flag. The whole run
 * takes about 950 ms. Cancelling the coroutine during either delay stops the remaining steps and
 * leaves the flag set.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.ViewModelInstance
import kotlinx.coroutines.delay
import riveutils.setBooleanProperty
import java.util.UUID

internal class ExitAnimationSequence(
    private val viewModelInstance: ViewModelInstance?,
    private val progress: Float,
    private val stateNames: List<String>,
    private val stateMachineName: String,
    private val riveController: RiveFileController,
    private val onCompleted: (UUID) -> Unit,
    private val exerciseId: UUID,
    private val flagState: MutableState<Boolean>,
) {
    suspend fun play() {
        viewModelInstance?.setBooleanProperty("progressEnabled", progress > 0f)
        delay(500L)
        fireStateIfListed("exit", stateNames, stateMachineName, riveController)
        delay(450L)
        onCompleted(exerciseId)
        flagState.value = false
    }
}
