/*
 * Builds three fixed platform options and preselects the one matching what getOS returns. It then
 * turns the user's choice into a navigation step. State changes go through updateState from
 * BaseStateViewModel. The screen calls updateSelection on each tap and navigateToNext on continue;
 * navigateToNext launches a coroutine that waits for handleNavigation to resolve a direction
 * before navigating.
 */
package brinonor

import androidx.lifecycle.viewModelScope
import usecases.CalibrationDataProvider
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.TransitionFactory
import app.navigation.compose2.IntroWearOsRoute
import app.navigation.compose2.ProgressRoute
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.WearablePreferences
import analytics.wearable.PairDeviceAnalytics
import analytics.wearable.WearablePairingAnalytics
import app.wearable.setup.WearableSetupNavigation
import app.wearable.setup.getOS
import com.talratix.guarda.R
import com.talratix.guarda.domain.wearable.OS
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BrinoNorViewModel @Inject constructor(
    private val wearablePreference: WearablePreferences,
    private val wearableEvents: PairDeviceAnalytics,
    private val repository: WearableSetupNavigation,
    private val wearableState: WearablePairingAnalytics,
    appSharedPreferences: AppSharedPreferences,
    calibrationDataProvider: CalibrationDataProvider,
) : BaseStateViewModel<BrinoNorUiState>() {

    init {
        // Items and the preselection are set in a single updateState call, so the screen never
        // sees the list without its initial choice.
        updateState {
            val items = buildList {
                add(
                    OSItem(
                        icon = R.drawable.ic_units_uncheck,
                        iconSelected = R.drawable.ic_units_check,
                        displayName = R.string.os_option_wear_os,
                        os = listOf(OS.WEAR_OS)
                    )
                )
                add(
                    OSItem(
                        icon = R.drawable.ic_units_uncheck,
                        iconSelected = R.drawable.ic_units_check,
                        displayName = R.string.os_option_fitbit,
                        os = listOf(OS.FITBIT)
                    )
                )
                // This row covers two OS values; navigateToNext uses only the first, MOVE_WEAR,
                // though handleNavigation treats MOVE_WEAR and MBAND alike.
                add(
                    OSItem(
                        icon = R.drawable.ic_units_uncheck,
                        iconSelected = R.drawable.ic_units_check,
                        displayName = R.string.os_option_move_wear,
                        os = listOf(
                            OS.MOVE_WEAR,
                            OS.MBAND
                        )
                    )
                )
            }

            // The indices follow the order the options were added above: 0 Wear OS, 1 Fitbit, 2
            // Move Wear, so reordering the list means updating these. Any other result leaves
            // selectedOS null, and the continue button stays disabled.
            val os = when (getOS(appSharedPreferences, calibrationDataProvider)) {
                OS.WEAR_OS -> items[0]
                OS.FITBIT -> items[1]
                OS.MBAND,
                OS.MOVE_WEAR -> items[2]
                else -> null
            }

            copy(
                items = items,
                selectedOS = os
            )
        }
    }

    fun navigateBack() {
        navigateTo(NavDirection.Back)
    }

    fun updateSelection(item: OSItem) {
        updateState { copy(selectedOS = item) }
    }

    fun navigateToNext() {
        viewModelScope.launch {
            // With no selection the coroutine returns without navigating.
            val selectedOS = state.value.selectedOS ?: return@launch
            // Only the direction is used; the OS in the pair's second slot is discarded here.
            val (direction, _) = handleNavigation(selectedOS.os.first())
            navigateTo(direction)
        }
    }

    /** Resolves the next screen for the chosen OS, together with the OS to pair. */
    suspend fun handleNavigation(os: OS): Pair<NavDirection, OS?> {
        when (os) {
            OS.MOVE_WEAR, OS.MBAND -> {
                val paring = repository.getMoveWearablePath()
                // For Move Wear and MBand, both the next step and the device to pair come from the
                // repository rather than from the os argument.
                val direction = repository.buildDirectionResult(
                    paring.first,
                    true
                )
                val selectedDevice = paring.second
                return Pair(direction, selectedDevice)
            }

            OS.WEAR_OS -> return Pair(
                TransitionFactory.create(IntroWearOsRoute()),
                os
            )

            OS.FITBIT -> return Pair(
                TransitionFactory.create(ProgressRoute),
                os
            )

        }
    }

    /**
     * Returns a new default BrinoNorUiState on each read.
     */
    override val uiState: BrinoNorUiState get() = BrinoNorUiState()
}
