/*
 * Loads the learn-more content for a member unit and keeps it, with loading and error flags, in
 * the screen state. The init block first copies the navigation arguments from the SavedStateHandle
 * into the state and then starts the first load. loadLearnMoreContent resolves the stored unit to
 * a unit type, asks the repository for content, and on success records an open event before
 * storing the content. The companion function shows the underage modal on a given model by
 * changing only the modal fields of its state.
 */
package com.talratix.guarda.member.program.learn.more.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.R
import base.BaseViewModel
import featureflags.FeatureFlags
import kotlinx.coroutines.launch
import learnmoreevents.LearnMoreEvents
import learnmorerepository.LearnMoreContentRepository
import learnmorestate.LearnMoreState
import memberunit.toMemberUnitType
import app.result.Result2 as Result

class LearnMoreViewModel(
    savedStateHandle: SavedStateHandle,
    private val learnMoreEvents: LearnMoreEvents,
    private val contentRepository: LearnMoreContentRepository,
    private val flags: FeatureFlags
) : BaseViewModel<LearnMoreState>() {

    override fun initialState(): LearnMoreState = LearnMoreState(isLoading = true)

    /**
     * The arguments must be in the state before loading starts, because the load reads unit and
     * isFromDeepLink from the state; a missing key becomes an empty string or false.
     */
    init {
        updateState(
            state.value.copy(
                unit = savedStateHandle.get<String>("unit").orEmpty(),
                isEligible = savedStateHandle.get("isEligible") ?: false,
                hasOnGoingPrograms = savedStateHandle.get("hasOnGoingPrograms") ?: false,
                isFromDeepLink = savedStateHandle.get("isFromDeepLink") ?: false,
                hasOnGoingProgramStatus = savedStateHandle.get("hasOnGoingProgramStatus") ?: false
            )
        )

        loadLearnMoreContent()
    }

    fun loadLearnMoreContent() {
        // The loading flag is set before the coroutine starts, so a retry shows loading at once;
        // isError keeps its old value until the response arrives.
        updateState(state.value.copy(isLoading = true))

        viewModelScope.launch {
            val newUnitType = state.value.unit.toMemberUnitType()

            val response = contentRepository.getLearnMoreContent(
                unitType = newUnitType,
            )

            when (response) {
                is Result.Success -> {
                    val content = response.value

                    // Track the screen opening, tagged with where it was opened from
                    val programUnit = state.value.unit
                    // For example, a screen opened with isFromDeepLink true is tagged
                    // "hub_deeplink", and any other opening is tagged "hub".
                    val origin = if (state.value.isFromDeepLink) "hub_deeplink" else "hub"
                    // The event is sent on every successful load, so a retry that succeeds records
                    // it again; failed loads send nothing.
                    learnMoreEvents.analytics.trackEvent(
                        "MA_learn_more_open",
                        "LearnMore",
                        hashMapOf("program_unit" to programUnit, "origin" to origin)
                    )

                    // Resetting isError here removes the error left by an earlier failed attempt.
                    updateState(
                        state.value.copy(
                            isLoading = false,
                            isError = false,
                            content = content
                        )
                    )
                }

                is Result.ErrorResult -> updateState(
                    state.value.copy(
                        isLoading = false,
                        isError = true,
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The model is passed in explicitly because the function sits on the companion; the
         * free-text description defaults to empty next to the resource ids, and other state fields
         * stay as they are.
         */
        fun showUnderageModal(
            model: LearnMoreViewModel,
            title: Int = R.string.modal_title_underage_bloom,
            description: String = "",
            descriptionId: Int = R.string.modal_description_underage_bloom
        ) {
            model.updateState(
                state = model.state.value.copy(
                    isUnderageModalVisible = true,
                    underageTitleRes = title,
                    underageDescriptionRes = descriptionId,
                    underageDescription = description
                )
            )
        }
    }
}
