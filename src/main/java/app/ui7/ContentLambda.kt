@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import a1.j_2
import app.navigation7.ActionReference
import app.content.LoadingScreenKt
import app.ui.components4.PullRefreshKt
import calendar.ScheduleComposablesKt
import wearable.fitbit.setup.SetupFitbitScreen
import wearable.fitbit.setup.SetupFitbitUiState
import wearable.fitbit.setup.SetupFitbitViewModel
import function.p_2
import kotlin.jvm.internal.Intrinsics
import app.activity2.ProfileUiState
import app.activity2.ProfileViewModel
import progress.WithContextHelper
import app.booking.slot.AvailableSlot
// One composable lambda class shared by several screens; kind selects which content is rendered.
class ContentLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : p_2<Any?, Any?, Any?, Any?> {

    /**
     * kind 0 draws the profile body, kind 1 the Fitbit setup content, and any other kind a slot
     * section. The casts of firstArg, secondArg and p1 to p3 throw if a caller passes other types.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val state = firstArg as ProfileUiState
                val vm = secondArg as ProfileViewModel
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                Intrinsics.checkNotNullParameter(paddingValues, "paddingValues")
                // paddingValues is checked here only when both bits of 6 in changed are clear, and
                // O then adds 4 or 2. With changed = 16 and O true, changed becomes 20, and 20 and
                // 0x13 = 16, not 18, so r gets true. With O false it becomes 18 and r gets false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(paddingValues)) 4 else 2)
                }
                // Skips the body when none of the inputs changed.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // isLoading is checked before isFullScreenLoading, so when both are true only
                    // the progress indicator is shown.
                    if (state.isLoading) {
                        // Each branch passes its own key to P and ends with I, so keep that pair
                        // balanced when adding calls to a branch.
                        composer.startReplaceGroup(-121525864)
                        WithContextHelper.showProgress(null, composer, 0)
                        composer.endReplaceGroup()
                    } else if (state.isFullScreenLoading) {
                        composer.startReplaceGroup(-121523914)
                        LoadingScreenKt.LoadingScreen(null, null, null, null, null, composer, 0, 31)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-121521830)
                        val modifier = Modifier.padding(paddingValues)
                        val refreshing = state.isRefreshing
                        val vmChanged = composer.changed(vm)
                        var onRefresh = composer.rememberedValue()
                        // The ActionReference is rebuilt only when C(vm) is true or z() returns
                        // Composer.Empty. Otherwise the stored one is reused, so PullRefreshBox gets the
                        // same instance across runs.
                        if (vmChanged || onRefresh === Composer.Empty) {
                            onRefresh = ActionReference(vm, 3)
                            composer.updateRememberedValue(onRefresh)
                        }
                        PullRefreshKt.PullRefreshBox(
                            modifier,
                            refreshing,
                            onRefresh as () -> Unit,
                            false,
                            null,
                            j_2.c(840428818, SwipeRefreshContent(vm, state), composer),
                            composer,
                            196608,
                            24,
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val state = firstArg as SetupFitbitUiState
                val vm = secondArg as SetupFitbitViewModel
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                Intrinsics.checkNotNullParameter(paddingValues, "paddingValues")
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val modifier = Modifier.padding(paddingValues)
                    val isLoading = state.isLoading
                    val multipleDevicesSupported = state.multipleDevicesSupported
                    val continueChanged = composer.changedInstance(vm)
                    var onContinue = composer.rememberedValue()
                    val empty = Composer.Empty
                    // This is the same reuse rule, but each callback has its own stored value, so
                    // onContinue and onPairDifferentDevice are checked and stored separately, in
                    // this order.
                    if (continueChanged || onContinue === empty) {
                        onContinue = vm::onContinue
                        composer.updateRememberedValue(onContinue)
                    }
                    val onContinueAction = onContinue as () -> Unit
                    val pairChanged = composer.changedInstance(vm)
                    var onPairDifferentDevice = composer.rememberedValue()
                    if (pairChanged || onPairDifferentDevice === empty) {
                        onPairDifferentDevice = vm::onPairDifferentDevice
                        composer.updateRememberedValue(onPairDifferentDevice)
                    }
                    SetupFitbitScreen.showContinueDialog(
                        modifier,
                        isLoading,
                        multipleDevicesSupported,
                        onContinueAction,
                        onPairDifferentDevice as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Any kind other than 0 and 1 ends here, so firstArg must be an AvailableSlot and
                // secondArg a String.
                val slot = firstArg as AvailableSlot
                val today = secondArg as String
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                Intrinsics.checkNotNullParameter(itemScope, "\$this\$item")
                // The mask here is 0x11. changed = 16 gives 16, so r gets false, while 0 or 17
                // make it true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ScheduleComposablesKt.showLabeledSection(null, slot, null, 2131953522, today, composer, 0, 5)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
