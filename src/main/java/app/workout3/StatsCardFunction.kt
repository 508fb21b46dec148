/*
 * Builds one of three results from one `Function1`, chosen by `kind`, after casting `first` and
 * `second` to the types that branch expects. Kind 0 ignores its argument and returns an
 * `IntOffset`, and kind 1 ignores it and wraps a Rive listener in a `RiveListenerDisposable`. Any
 * other kind maps a `PairMBandDeviceUiState` to a copy whose pairing status follows a `Result2`.
 * If a kind is paired with objects of other types, the casts throw `ClassCastException` when
 * `invoke` runs, not at construction.
 */
package app.workout3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import app.navigation13.PairMBandDeviceUiState
import app.navigation13.PairMBandDeviceViewModel
import app.result.Result2
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.ui.compose6.RiveListenerDisposable
import com.talratix.guarda.wearable.common.ui.PairDeviceStatus
import kotlin.jvm.internal.I_2
import storage.sharedpreferences.ext.isMoveUnit

class StatsCardFunction(
    public val kind: Int,
    public val first: Any,
    public val second: Any
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val streakStarter = first as MutableIntState
            val jumpQuotient = second as State<*>
            // The x value is the negated result of `s()` divided by 4 with truncation toward zero,
            // so 10 gives -2 and -7 gives 1. The y value is the state's number truncated to `Int`,
            // so 3.7 gives 3.
            IntOffset(-streakStarter.s() / 4, (jumpQuotient.value as Number).toInt())
        }

        1 -> {
            val listener = first as RiveFileController.Listener
            val ref = second as I_2<*>
            RiveListenerDisposable(listener, ref)
        }

        else -> {
            val it2 = first as Result2
            val viewModel = second as PairMBandDeviceViewModel
            // Only this branch reads `p1`, and it must be the UI state being updated.
            val it = p1 as PairMBandDeviceUiState
            it.copy(
                pairDeviceStatus = when (it2) {
                    is Result2.Loading -> {
                        PairDeviceStatus.CONNECTING
                    }

                    is Result2.Success -> {
                        when {
                            // A successful result picks between two success statuses based on the
                            // view model's preferences, read at the moment of mapping.
                            viewModel.appSharedPreferences.isMoveUnit() -> PairDeviceStatus.SUCCESS_MOVE
                            else -> PairDeviceStatus.SUCCESS
                        }
                    }

                    is Result2.ErrorResult -> {
                        PairDeviceStatus.ERROR
                    }
                }
            )
        }
    }
}
