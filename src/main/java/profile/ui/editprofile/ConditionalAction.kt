/*
 * Dispatches on caseIndex to one of seven actions, casting target and argument to the types each
 * case needs; any index other than 0 to 5 takes the last branch. Only case 5 returns a meaningful
 * value, a Boolean, and every other case returns Unit, so a caller that reads the result must know
 * which case it built. Wrong types throw ClassCastException at invocation.
 */
package profile.ui.editprofile

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.SupportedSurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import dashboard.home.datafactory.HomeDataUiState
import app.extensions.orFalse
import app.home.viewmodel.HomeViewModel
import notifications5.NotificationsUiState
import app.ui.components4.OverscrollState
import app.ui.window.ActivityWindowUtils
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConditionalAction(
    private val caseIndex: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val ds0 = target as FocusManager
                val l0 = argument as (BottomSheetIds, Boolean) -> Unit
                ds0.clearFocus(false)
                l0(BottomSheetIds.RACE, true)
            }
            1 -> {
                val ds1 = target as FocusManager
                val l1 = argument as (Boolean) -> Unit
                ds1.clearFocus(false)
                l1(true)
            }
            2 -> {
                val subscription = target as AtomicReference<Disposable>
                val job = argument as Job
                // Disposes the Rx subscription held in the reference first, then cancels the
                // coroutine job with no cause.
                DisposableHelper.dispose(subscription)
                job.cancel(null)
            }
            3 -> {
                val activity3 = target as Activity?
                val state3 = argument as OverscrollState
                // A null activity skips the window restore, but the overscroll offset is still
                // reset to zero.
                if (activity3 != null) {
                    ActivityWindowUtils.restoreWindow(activity3)
                }
                state3.offset.value = 0.0f
            }
            4 -> {
                val vm4 = target as HomeViewModel
                val context4 = argument as Context
                val homeEvents = vm4.homeEvents
                // The cast throws if the home UI state is not a HomeDataUiState. A null cvSession
                // makes isFirst false.
                val cvSession = (vm4.homeDataFactory.uiState.value as HomeDataUiState).cvSession
                val isFirst = cvSession?.isFirstSession.orFalse()
                homeEvents.tracker.logEvent(
                    "MA_open_cv_session_card",
                    "Computer Vision",
                    mapOf("origin" to "home", "is_first_session" to isFirst),
                )
                // The session start is launched in the view model scope after the event is logged
                // and is not awaited.
                vm4.viewModelScope.launch {
                    vm4.startCvSession()
                }
            }
            5 -> {
                val combination = target as SupportedSurfaceCombination
                val configs = argument as List<SurfaceConfig>
                val characteristics = combination.m
                // True only when every surface's stream use case is reported by the camera
                var allUseCasesSupported = false
                // The result stays false below API 33 or when the camera reports a null or empty
                // use case list. For example, supported values {0, 1, 3} with configs whose values
                // are 1 and 3 give true, and a config with 4 gives false. An empty configs list
                // gives true whenever the supported list is non-empty.
                if (Build.VERSION.SDK_INT >= 33) {
                    val supportedUseCases = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES)
                    if (supportedUseCases != null && supportedUseCases.isNotEmpty()) {
                        val supportedSet = HashSet<Long>().apply { addAll(supportedUseCases.map { it.toLong() }) }
                        allUseCasesSupported = configs.all { supportedSet.contains(it.c.value) }
                    }
                }
                return allUseCasesSupported
            }
            else -> {
                val state6 = target as NotificationsUiState
                val action6 = argument as () -> Unit
                // The action runs only when no next page is already loading, so repeated triggers
                // do not start a second load.
                if (!state6.isLoadingNextPage) {
                    action6()
                }
            }
        }
        return Unit
    }
}
