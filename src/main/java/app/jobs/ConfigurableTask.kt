/*
 * Holds another kind-indexed dispatcher with twelve numbered branches plus a fallback, and each
 * branch casts the payload to its own type. The branches look up a camera device setup, send a
 * pause-menu event, count list or point sizes, build a feedback message, create a chat view-model
 * factory, call callbacks, show a practice step or prepare the cache directory.
 */
package app.jobs

import androidx.compose.foundation.lazy.LazyListState
import android.content.Context
import app.counter2.SolbeLiaUiState
import app.desk.chat.ChatViewModelProviderFactory
import app.desk.chat.DeskChannelFragment
import app.garteza.ExecutionEvent
import app.home.viewmodel.HomeViewModel
import com.talratix.guarda.bloom.practice.ui.model.PracticeStep
import com.talratix.guarda.onboarding.ui.OnboardingState
import java.io.File
import kotlin.reflect.KFunction1
import practice.ui.PracticeViewModel
/**
 * Any kind outside 0 to 11 treats the payload as a Context, throws IllegalStateException when
 * cacheDir is null, calls mkdirs and returns the directory whether or not mkdirs created it.
 */
class ConfigurableTask(@JvmField val payload: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val camInfo = payload as CalibrationRepository2
            val cameraSession = camInfo.sliderContent.cameraSession

            // An unsupported camera id gives null instead of calling getCameraDeviceSetup.
            if (cameraSession.cameraManager.isCameraDeviceSetupSupported(camInfo.cameraId)) {
                cameraSession.cameraManager.getCameraDeviceSetup(camInfo.cameraId)
            } else {
                null
            }
        }
        1 -> {
            val pauseMenuVisibility = payload as KFunction1<ExecutionEvent, Unit>
            // Sends a visibility update carrying 0.
            pauseMenuVisibility(ExecutionEvent.UpdatePauseMenuVisibility(0))
        }
        // Works for a list of any element type and returns its size.
        2 -> (payload as List<*>).size
        3 -> {
            val vm = payload as HomeViewModel
            vm.setLoadingState(false)
        }
        // A null payload yields "Sending feedback null".
        4 -> "Sending feedback " + (payload as String?)

        5 -> (payload as LazyListState).i() == 0
        6 -> {
            val channelFragment = payload as DeskChannelFragment
            // A new factory is built on every call from the fragment's current factory and channel
            // URL.
            ChatViewModelProviderFactory(
                channelFragment.viewModelFactory, channelFragment.channelUrl
            )
        }

        7 -> (payload as OnboardingState).currentStep
        8 -> (payload as () -> Unit).invoke()
        9 -> (payload as SolbeLiaUiState).availablePts.size
        // The callback always receives false.
        10 -> (payload as (Boolean) -> Unit).invoke(false)
        11 -> (payload as PracticeViewModel).showStep(PracticeStep.NOW_CONTRACT_AND_RELAX, true)

        else -> {
            ((payload as Context).cacheDir ?: throw IllegalStateException("cacheDir == null"))
                .also(File::mkdirs)
        }
    }
}
