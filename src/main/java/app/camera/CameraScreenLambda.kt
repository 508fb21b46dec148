package app.camera

import androidx.compose.ui.Alignment
import enrollment.painDescriptions.PainfulActivityConfig
import android.content.Context
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import cameracontent.CameraRouteContent
import cameraroutes.CameraDestination
import cameraroutes.CameraRoute
import cameraroutes.CameraSubRoute
import cameraroutes.CameraSubRouteContent
import deeplinks.deepLinkUri
import handlers.CameraViewEventHandler
import painfulactivities.PainfulActivitiesViewModel
import stateupdates.StateUpdateLambda

// Shared lambda class; the index selects which of the three bodies runs.
class CameraScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val index: Int
) : (Any?) -> Unit {

    /**
     * index decides how first, second, third and argument are cast. A body reached with the wrong
     * kind of values fails with ClassCastException.
     */
    override fun invoke(argument: Any?) {
        when (index) {
            0 -> {
                val context = first as Context
                val cameraViewEventHandler = second as CameraViewEventHandler?
                @Suppress("UNCHECKED_CAST")
                val setIntermediateCameraContent = third as (Any?) -> Unit
                val navGraphBuilder = argument as NavGraphBuilder
                val typeMap = CameraDestination.typeMap
                val basePath = deepLinkUri(context, 2131960271, null, 5)
                // CameraRoute can be reached by deep link under basePath. CameraSubRoute has no
                // deep links, so it is reachable only through in-app navigation. Both routes use
                // the same typeMap.
                navGraphBuilder.composable<CameraRoute>(
                    typeMap = typeMap,
                    deepLinks = listOf(navDeepLink<CameraRoute>(basePath = basePath, typeMap = typeMap))
                ) {
                    CameraRouteContent(cameraViewEventHandler, setIntermediateCameraContent)
                }
                navGraphBuilder.composable<CameraSubRoute>(
                    typeMap = typeMap,
                    deepLinks = emptyList()
                ) {
                    CameraSubRouteContent(cameraViewEventHandler, setIntermediateCameraContent)
                }
            }
            1 -> {
                val state = first as Alignment
                val otherState = second as h1.g_2
                @Suppress("UNCHECKED_CAST")
                val action = third as () -> Unit
                // The floats are compared exactly, and nothing happens while otherState.b is zero.
                if ((argument as Float) == (state as h1.g_2).b && otherState.b != 0.0f) {
                    action()
                }
            }
            else -> {
                val focusManager = first as FocusManager
                val keyboardController = second as app.textfield.A_2
                val viewModel = third as PainfulActivitiesViewModel
                val event = argument as PainfulActivityConfig
                // Focus is cleared for every event. The keyboard call happens only for free-text
                // activities.
                focusManager.clearFocus(false)
                if (event.isFreeText) {
                    keyboardController.c()
                }
                viewModel.updateState(StateUpdateLambda(2, event, viewModel))
                val list = viewModel.uiState.value.selectedPainfulActivitiesList
                val hasFreeTextActivity = list.any { it.isFreeText }

                val stateHolder = viewModel.mutableUiState
                val currState = viewModel.mutableUiState.value
                // showOtherReasonText is true exactly when some selected activity is free text.
                stateHolder.value = if (hasFreeTextActivity) {
                    currState.copy(showOtherReasonText = true)
                } else {
                    currState.copy(showOtherReasonText = false)
                }
            }
        }
    }
}
