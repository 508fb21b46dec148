/*
 * Builds the callbacks that screens run later: each function captures its arguments and returns a
 * lambda. The session-start callback reads the view model's current UI state when it is invoked.
 * It then logs an analytics event and navigates with the session id serialized to JSON. The other
 * callbacks forward a captured item to a handler, hide a modal before closing a dialog, clear a
 * text field, or build an error message.
 */
package app.inject

import androidx.compose.ui.focus.FocusManager
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.analytics.trackSessionStarted
import app.common.encodeNavArgument
import app.navigation.SessionArgs
import app.navigation.command.NavCommand
import app.navigation.command.NavTransition
import app.program.ProgramItem
import modal.ModalComponentState
import com.talratix.guarda.dashboard.home.logic.sections.HomeSection
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
import kotlinx.serialization.json.Json
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintEngine

/**
 * Starts the session unless assets are still downloading; the destination depends on whether
 * the camera permission has already been granted.
 */
internal fun startSessionCallback(context: Context, viewModel: WelsaRoViewModel): () -> Unit = {
    val hasCameraPermission =
        ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0
    val uiState = viewModel.uiState
    if (!uiState.value.isAssetsDownloading) {
        // With a null session the click does nothing: no analytics event and no navigation.
        val session = uiState.value.cvSession
        if (session != null) {
            val exerciseDetails = uiState.value.exerciseDetails
            viewModel.analytics.trackSessionStarted(session = session, exerciseDetails = exerciseDetails)
            // The permission check above compares against 0, which is PERMISSION_GRANTED. Its
            // result picks which of the two destination ids is navigated to.
            val destinationId = if (hasCameraPermission) 2131960271 else 2131960269
            val args = SessionArgs(session.id)
            // The arguments travel as one string: SessionArgs is encoded to JSON and then passed
            // through encodeNavArgument.
            val arguments = listOf(encodeNavArgument(Json.encodeToString(SessionArgs.serializer(), args)))
            viewModel.navigate(NavCommand.Navigate(destinationId, arguments, transition = NavTransition.Modal))
        }
    }
}

/**
 * The message is built lazily, so the string is only formatted if the returned lambda is called.
 */
internal fun constraintBrokenError(
    constraintEngine: ConstraintEngine,
    newState: Constraint.ComplianceState
): () -> String = {
    "Constraint of type: ${constraintEngine.constraint.type} returned a non compliant state: " +
        "$newState which was not declared as possible"
}

internal fun programItemClick(onClick: (ProgramItem) -> Unit, item: ProgramItem): () -> Unit = {
    onClick(item)
}

/**
 * The modal is hidden before closeDialog is called.
 */
internal fun educationCallback(ignoreSelf: ModalComponentState, closeDialog: () -> Unit): () -> Unit = {
    ignoreSelf.updateVisibility(false)
    closeDialog()
}

/**
 * Calls y(false) on the given FocusManager before opening the EDUCATION sheet with true as the
 * flag.
 */
internal fun openEducationBottomSheet(
    bottomSheetState: FocusManager,
    openBottomSheet: (BottomSheetIds, Boolean) -> Unit
): () -> Unit = {
    bottomSheetState.y(false)
    openBottomSheet(BottomSheetIds.EDUCATION, true)
}

/**
 * The field is emptied before codeState runs.
 */
internal fun clearFieldCallback(textField: MutableState<String>, codeState: () -> Unit): () -> Unit = {
    textField.value = ""
    codeState()
}

internal fun homeSectionClick(onClick: (HomeSection) -> Unit, section: HomeSection): () -> Unit = {
    onClick(section)
}
