/*
 * Implements a no-argument Unit function whose body is picked by the integer caseId given at
 * construction. On invoke, the chosen branch casts the captured receiver to the view model type
 * that case expects and runs one UI action on it, such as logging, tracking, hiding a sheet or
 * dialog, or navigating. The receiver and caseId must agree: a receiver of another type makes the
 * cast throw ClassCastException when invoked. Every id not matched by 0 through 9 falls to the
 * branch that ends a game session.
 */
package enablecamera

import app.chat.ui3.MonaLisaChatViewModel
import app.enrollment.wearable.EnrollmentConditionMapper
import app.home.viewmodel.HomeViewModel
import app.chipper2.EventLogger
import app.navigation.direction.toDirection
import app.othersession.ui.OtherSessionVideoViewModel
import app.session.intro.EvveVioEvent
import session.intro.EvveVioViewModel
import app.signup.ui.SupportSheets
import com.talratix.guarda.enrollment.logic.move.wearable.usecases.WearableStep
import enrollment.step.EnrollmentEvent
import enrollment.wearable.WearableSearchViewModel
import enrollment.wearable.generateWearableNavDestination
import fennora.FennoRaViewModel
import game.viewmodel.GameEvent
import game.viewmodel.GameViewModel
import move.home.MoveHomeDialogs
import move.home.MoveHomeViewModel
import ui.audioselection.AudioSelectionViewModel
import unplanned.workout.UnplannedWorkoutViewModel
import kotlin.jvm.functions.Function0

/**
 * Runs the function reference selected by [caseId] on the captured [receiver].
 */
internal class ActionFunction0(
    private val receiver: Any,
    private val caseId: Int,
) : Function0<Unit> {
    /**
     * Casts are unchecked, so the type is only verified when invoke runs; any other id, negative
     * ones included, reaches the GameViewModel branch.
     */
    override fun invoke(): Unit = when (caseId) {
        0 -> {
            val viewModel = receiver as EnableCameraViewModel
            viewModel.logger.info("on open settings clicked")
            // The screen type is read when the click happens, so analytics gets the current value,
            // not one captured at construction.
            viewModel.analytics.track(viewModel.screenType.value)
        }

        1 -> {
            val viewModel = receiver as OtherSessionVideoViewModel
            viewModel.analytics.trackSessionResume(
                sessionType = viewModel.sessionConfigs.sessionType,
                externalSessionKey = viewModel.sessionConfigs.externalSessionKey,
            )
        }

        2 -> {
            val viewModel = receiver as AudioSelectionViewModel
            val uiState = viewModel.state.value
            // state.value is itself a mutable holder; the sheet flag is cleared by storing a copy,
            // so every other field keeps its value.
            uiState.value = uiState.value.copy(isToShowBottomSheet = false)
        }

        3 -> {
            val viewModel = receiver as UnplannedWorkoutViewModel
            // The exit-return event records the wearable connection status first, then the exit
            // dialog is hidden.
            viewModel.eventTracker.track("exit_return", viewModel.wearableConnectionManager.connectionStatus())
            viewModel.exitDialogVisible.value = false
        }

        4 -> (receiver as EvveVioViewModel).dispatch(EvveVioEvent.StartSession)

        5 -> {
            val viewModel = receiver as FennoRaViewModel
            viewModel.navigateTo(SupportSheets.signupSheet)
        }

        6 -> {
            val viewModel = receiver as MoveHomeViewModel
            // Tracks the plan-preview click, clears the in-memory availability flag and the
            // preference flag, and only then opens the week overview sheet.
            viewModel.wearableEvents.tracker.track("MA_plan_preview_modal_see_plan", "Next week's plan preview")
            viewModel.nextWeekAvailable.value = false
            viewModel.appPrefs.showNextWeekPlanPreview = false
            viewModel.navigateTo(MoveHomeDialogs.weekOverviewSheet)
        }

        7 -> {
            val viewModel = receiver as HomeViewModel
            // sessionDialogGuard decides the target; this branch just navigates to whatever it
            // returns.
            viewModel.navigateTo(viewModel.sessionDialogGuard())
        }

        8 -> (receiver as MonaLisaChatViewModel).refresh()

        9 -> {
            val viewModel = receiver as WearableSearchViewModel
            // With no brand or no model selected, invoke returns early and nothing is navigated.
            val brandName = viewModel.state.value.selectedBrand?.brand ?: return
            val selectedModel = viewModel.state.value.selectedModel ?: return
            val modelName = selectedModel.name
            // The step is derived from searchState.key, and that same key is also passed into each
            // destination built below.
            val wearableStep = EnrollmentConditionMapper.toWearableStep(viewModel.searchState.key)
            when (wearableStep) {
                // The plain selection step always goes to the generated wearable destination,
                // whether or not the model is compatible.
                WearableStep.WEARABLE_SELECTION -> viewModel.navigateToDestination(
                    generateWearableNavDestination(
                        brandName,
                        modelName,
                        viewModel.searchState.key
                    )
                )

                WearableStep.WEARABLE_SELECTION_WITH_CUSTOM_WEARABLES -> {
                    // For the custom-wearables step, only compatible models get the generated
                    // destination.
                    if (selectedModel.compatible) {
                        viewModel.navigateToDestination(
                            generateWearableNavDestination(
                                brandName,
                                modelName,
                                viewModel.searchState.key
                            )
                        )
                    } else {
                        // An incompatible model instead sends a CustomWearableSelected event,
                        // turned into a direction, carrying the step key, brand and model names.
                        viewModel.navigateToDestination(
                            EnrollmentEvent.CustomWearableSelected(
                                step = viewModel.searchState.key,
                                brand = brandName,
                                model = modelName
                            ).toDirection()
                        )
                    }
                }
            }
        }

        else -> (receiver as GameViewModel).dispatch(GameEvent.EndSession)
    }
}
