/*
 * Holds the instructions screen state and changes it only by copying its selection and flags
 * parts. load fetches instructions in the view model scope, stores a non-empty list in the
 * selection and starts a media download for the first item's id. onContinueClicked and
 * toggleSelection both check whether that list is empty. With items, they make the selection
 * active and set its completed value; otherwise continue raises the second flag. Until load has
 * stored items, neither method can complete the selection.
 */
package com.talratix.guarda.game.common.pelvicfloorinstructions

import androidx.lifecycle.viewModelScope
import bx.InstructionsRepository
import bx.ProgressRepository
import cw.PelvicFloorInstructionsUiState
import uistate.UiState
import j10.DownloadMedia
import kotlinx.coroutines.launch
import base.BaseViewModel
import ur.Instruction

/**
 * Every method casts state.value to PelvicFloorInstructionsUiState, so it relies on
 * createInitialState and every setState call using that type.
 */
class PelvicFloorInstructionsViewModel(
    private val progressRepository: ProgressRepository,
    private val instructionsRepository: InstructionsRepository,
    private val downloadMedia: DownloadMedia
) : BaseViewModel<UiState>() {
    override fun initialState(): UiState = PelvicFloorInstructionsUiState()

    /**
     * Only deactivates the selection; the loaded items and the completed value stay as they are.
     */
    fun clearSelection() {
        val page = state.value as PelvicFloorInstructionsUiState
        setState(
            page.copy(
                selection = page.selection.copy(isActive = false)
            )
        )
    }

    fun setFirstFlag(value: Boolean) {
        val page = state.value as PelvicFloorInstructionsUiState
        setState(
            page.copy(
                flags = page.flags.copy(firstFlag = value)
            )
        )
    }

    fun setSecondFlag(value: Boolean) {
        val page = state.value as PelvicFloorInstructionsUiState
        setState(
            page.copy(
                flags = page.flags.copy(secondFlag = value)
            )
        )
    }

    fun setCompleted(value: Boolean) {
        val page = state.value as PelvicFloorInstructionsUiState
        setState(
            page.copy(
                selection = page.selection.copy(
                    isActive = true,
                    isCompleted = value
                )
            )
        )
    }

    fun onContinueClicked() {
        val page = state.value as PelvicFloorInstructionsUiState
        // With nothing loaded, continuing cannot complete the selection, so it sets the second
        // flag instead.
        if (page.selection.items.isNotEmpty()) {
            setCompleted(true)
        } else {
            setSecondFlag(true)
        }
    }

    fun load() {
        viewModelScope.launch {
            // An empty result leaves the state untouched, so items from any earlier load remain.
            instructionsRepository
                .getInstructions()
                .takeUnless { it.isEmpty() }
                ?.let { onInstructionsLoaded(it) }
        }
    }

    /**
     * Returns whether there were items to act on; true also reactivates the selection and clears
     * its completed value.
     */
    fun toggleSelection(): Boolean {
        val page = state.value as PelvicFloorInstructionsUiState

        return if (page.selection.items.isEmpty()) {
            false
        } else {
            setCompleted(false)
            true
        }
    }

    private fun onInstructionsLoaded(items: List<Instruction>) {
        val page = state.value as PelvicFloorInstructionsUiState

        setState(
            page.copy(
                selection = page.selection.copy(items = items)
            )
        )

        items
            .firstOrNull()
            ?.instructionId
            ?.let {
                // A separate coroutine runs the download, so onInstructionsLoaded returns without
                // waiting for it.
                viewModelScope.launch {
                    downloadMedia(it)
                }
            }
    }
}
