/*
 * Holds a third kind-indexed dispatcher with ten numbered branches plus a fallback. The payload is
 * cast per branch: a camera characteristics load that rewraps one exception type, a reflective
 * check on the window extensions provider, view-model state resets, a navigation call, a view
 * shown, an optional callback, a saved-state write, a survey-problem toast, or cache-directory
 * setup.
 */
package app.jobs

import com.talratix.guarda.R
import B.b_2
import Id.k_2
import academy.ui2.AcademyViewModel
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.u_2
import app.alsarel.ProgramEndViewModel
import app.home.viewmodel.HomeViewModel
import app.navigation18.NavDefaults
import app.ui.components4.ToastDataConfig
import dashboard.home.datafactory.ConfigHolder
import java.io.File
import java.lang.reflect.Modifier
import app.animation.l_2
import recoverpassword.ComposableScreens

/**
 * Any kind outside 0 to 9 falls to the same cacheDir branch as in ConfigurableTask, returning the
 * created or existing directory.
 */
class StateUpdateTask(@JvmField val payload: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val camInfo = payload as CalibrationRepository2
            // A b_2 thrown while loading is rethrown wrapped in u_2, and any other exception
            // propagates unchanged.
            try {
                camInfo.sliderContent.loadCharacteristics(camInfo.cameraId)
            } catch (e: b_2) {
                throw u_2(e)
            }
        }
        1 -> {
            val recoverPasswordViewModel = payload as ComposableScreens
            recoverPasswordViewModel.state.value =
                recoverPasswordViewModel.state.value.copy(isEmailSent = false)
        }
        2 -> {
            val extensionsProvider = payload as k_2
            // loadClass and getDeclaredMethod throw when a class or method is absent, so a boolean
            // comes back only when both classes load through the same ClassLoader.
            val providerClass = (extensionsProvider.a as ClassLoader)
                .loadClass("androidx.window.extensions.WindowExtensionsProvider")
            val getWindowExtensions = providerClass.getDeclaredMethod("getWindowExtensions")
            val extensionsClass = (extensionsProvider.a as ClassLoader)
                .loadClass("androidx.window.extensions.WindowExtensions")
            // The provider must publicly return the WindowExtensions type.
            getWindowExtensions.returnType == extensionsClass &&
                Modifier.isPublic(getWindowExtensions.modifiers)
        }
        3 -> {
            val homeViewModel = payload as HomeViewModel
            // Navigates to the NavDefaults destination.
            homeViewModel.onNavigateTo(NavDefaults)
        }

        // A null view group is skipped without error.
        4 -> {
            (payload as ViewGroup?)?.visibility = View.VISIBLE
        }
        5 -> {
            val configHolder = payload as ConfigHolder
            // Only overlayContent is cleared; the rest of the toggle state is copied unchanged.
            val updated = configHolder.toggleState.value.copy(overlayContent = null)
            configHolder.toggleState.value = updated
        }
        6 -> {
            (payload as (() -> Unit)?)?.invoke()
            // The explicit Unit makes the branch return Unit whether or not the callback was null.
            Unit
        }
        7 -> {
            (payload as l_2).s = false
        }
        // The value false comes first and the key second.
        8 -> (payload as AcademyViewModel).savedStateHandle.saveValue(false, "isNavigatingToStoriesScreen")
        9 -> {
            val programEndViewModel = payload as ProgramEndViewModel
            // Replaces the state with a copy whose toast shows the survey-problem text with its
            // type shown.
            programEndViewModel.state.value = programEndViewModel.state.value.copy(
                toastDataConfig = ToastDataConfig(
                    textResId = R.string.survey_problem_with_survey,
                    shouldShowType = true
                )
            )
        }
        else -> {
            ((payload as Context).cacheDir ?: throw IllegalStateException("cacheDir == null"))
                .also(File::mkdirs)
        }
    }
}
