/*
 * Drives the workout preparation screen. Init stores the workout info id, launches a loader chosen
 * by member unit type, and keeps the readiness, pairing and wearable-connection flags in state.
 * updateSelection builds the label for the current items, choosing among three string resource ids
 * by item count. Every update goes through setState with a copy of state.value, so fields an
 * update does not name keep their values.
 */
package com.talratix.guarda.workout.ui.preparation

import androidx.camera.camera2.internal.h2_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.move.wearable.ConnectionState
import com.talratix.guarda.storage.sharedpreferences.MemberUnitType
import downloads.DownloadMedia
import kotlin.collections.y_2
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import preparations.PreparationRepository
import preparationstate.DptPreparationLoader
import preparationstate.PreparationLoader
import preparationstate.WorkoutPreparationUiState
import sessions.SessionRepository
import wear.WearService
import workouts.WorkoutRepository

class WorkoutPreparationViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val workoutRepository: WorkoutRepository,
    val sessionRepository: SessionRepository,
    val downloadMedia: DownloadMedia,
    val preparationRepository: PreparationRepository,
    val wear: WearService,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<WorkoutPreparationUiState>() {
    init {
        // A missing id is stored as an empty string. It is set before either loader is launched
        // below.
        val savedWorkoutInfoId = savedStateHandle.get<String>("workout_info_id") ?: ""
        setState(
            state.value.copy(
                workoutInfoId = savedWorkoutInfoId,
            ),
        )
        // DPT and DPT_GO members get DptPreparationLoader. Every other value, including unknown
        // ones, falls back to PreparationLoader.
        when (appSharedPreferences.clearCysaRex()) {
            MemberUnitType.DPT.value, MemberUnitType.DPT_GO.value -> {
                viewModelScope.launch(block = DptPreparationLoader(this, null))
            }

            else -> {
                viewModelScope.launch(block = PreparationLoader(this, null))
            }
        }

        viewModelScope.launch {
            val isReadyFlow = appSharedPreferences.isReady
            val isPairedFlow = appSharedPreferences.isPaired
            val connectionState = wear.getConnectionState()
            // The lambda only carries the three latest values. isConnected is true solely for
            // CONNECTED, so any other connection state reads as disconnected.
            val mergedFlow = h2_2.i(isReadyFlow, isPairedFlow, connectionState) { isReady, isPaired, connectionState ->
                WorkoutPreparationUiState(
                    isReady = isReady,
                    isPaired = isPaired,
                    isConnected = connectionState == ConnectionState.CONNECTED,
                )
            }
            // Only the three flags are copied from each merged value, leaving items, labels and
            // the workout id untouched.
            h2_2.h(mergedFlow) { flags ->
                setState(
                    state.value.copy(isReady = flags.isReady, isPaired = flags.isPaired, isConnected = flags.isConnected),
                )
            }
        }
    }

    override fun initialState() = WorkoutPreparationUiState()

    fun updateSelection(
        singleId: Int,
        pluralId: Int,
        emptyId: Int,
    ) {
        // With one item, that item becomes selectedLabel under singleId, and selectedItems keeps
        // its previous value. With two or more, pluralId is used and both texts are derived from
        // the list. With none, both texts become empty under emptyId.
        if (state.value.items.isNotEmpty()) {
            if (state.value.items.size == 1) {
                setState(
                    state.value.copy(
                        labelId = singleId,
                        selectedLabel = state.value.items[0],
                    ),
                )
            } else {
                setState(
                    state.value.copy(
                        labelId = pluralId,
                        selectedLabel = y_2.e0(state.value.items).joinToString(", "),
                        selectedItems = y_2.s0(state.value.items),
                    ),
                )
            }
        } else {
            setState(
                state.value.copy(
                    labelId = emptyId,
                    selectedLabel = "",
                    selectedItems = "",
                ),
            )
        }
    }
}
