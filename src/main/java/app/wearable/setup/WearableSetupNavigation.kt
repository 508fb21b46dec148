/*
 * Chooses the navigation direction that opens the wearable setup activity and which setup pages it
 * shows. getPairFlowDirection is the entry point: the dawn flavor gets a fixed caption page, and
 * otherwise the first emitted connection state must be NotPair or the shared error direction is
 * returned. The stored wearable OS is then mapped to setup title paths, with a null OS resolved
 * from the paired component's version. buildDirectionResult wraps those paths in a direction, and
 * a Health Connect page may be put in front of it, reaching the setup pages through redirect.
 */
package app.wearable.setup

import app.ext.dataOrNull
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.PageTransition
import app.preferences2.WearablePreferences
import app.share.FlavorInfo
import app.wearable.healthsetup.HealthConnectConditions
import com.talratix.guarda.R
import com.talratix.guarda.domain.wearable.OS
import kotlinx.coroutines.flow.first
import wearable.connection2.WearableConnectionState
import wearable.usecases.GetComponentUseCase
import wearable.usecases.GetWearableStateUseCase

class WearableSetupNavigation(
    private val wearablePreference: WearablePreferences,
    private val getWearableStateUseCase: GetWearableStateUseCase,
    private val flavorUtils: FlavorInfo,
    private val pairingFlow: HealthConnectConditions,
    private val getComponent: GetComponentUseCase
) {

    /**
     * Only the dawn flavor chains the caller's direction, as the redirect of the caption page, and
     * it returns before any connection state or OS is read.
     */
    suspend fun getPairFlowDirection(activity: NavigateToActivityDirection? = null): NavigateToActivityDirection {
        if (flavorUtils.isDawn()) {
            return NavigateToActivityDirection(
                hostResource = R.string.setup_wearable_activity,
                pathsResources = listOf(R.string.wearable_caption_messages),
                toCloseActivity = false,
                animationType = PageTransition.SlideInFromRightFadedTransition,
                redirect = activity
            )
        }
        // Suspends until the state flow emits once and uses that single value; any state other
        // than NotPair ends the flow at the error direction.
        val isNotPair = getWearableStateUseCase.wearableState.first() != WearableConnectionState.NotPair
        if (isNotPair) {
            return SetupMessages.errorState
        }

        // May be null, and toDirectionPaths then asks the paired component for the OS.
        val os = wearablePreference.wearableOsInfo.get()
        val directions = os.toDirectionPaths()

        val result = buildDirectionResult(directions)
        // The Health Connect page is shown first and carries the setup direction as its redirect,
        // so the OS-specific pages follow it.
        return if (pairingFlow.isToAddHealthConnectToPairingFlow()) {
            NavigateToActivityDirection(
                hostResource = R.string.setup_wearable_activity,
                pathsResources = listOf(R.string.wearable_health_connect_connecting_subtitle2),
                animationType = PageTransition.SlideInFromRightFadedTransition,
                redirect = result
            )
        } else {
            return result
        }
    }

    /**
     * In the dawn flavor the given paths are ignored and the caption page is used with no
     * redirect; otherwise the paths pass through unchanged, and with the default empty list no
     * page path is set.
     */
    fun buildDirectionResult(
        paths: List<Int> = emptyList(),
        finishCurrent: Boolean = false
    ): NavigateToActivityDirection {
        return if (flavorUtils.isDawn()) {
            NavigateToActivityDirection(
                hostResource = R.string.setup_wearable_activity,
                pathsResources = listOf(R.string.wearable_caption_messages),
                toCloseActivity = finishCurrent,
                animationType = PageTransition.SlideInFromRightFadedTransition,
                redirect = null
            )

        } else {
            NavigateToActivityDirection(
                hostResource = R.string.setup_wearable_activity,
                pathsResources = paths,
                toCloseActivity = finishCurrent,
                animationType = PageTransition.SlideInFromRightFadedTransition
            )
        }
    }

    /**
     * MOVE_WEAR, FITBIT and MBAND each map to their own title, and any other OS falls back to the
     * caption page.
     */
    private suspend fun OS?.toDirectionPaths(): List<Int> {

        return when (this) {
            OS.MOVE_WEAR -> listOf(R.string.wearable_setup_move_title)
            OS.FITBIT -> listOf(R.string.wearable_setup_fitbit_title_1)
            OS.MBAND ->  listOf(R.string.wearable_setup_mband_title)
            // Unknown OS: resolve it from the paired component
            null -> getMoveWearablePath().first
            else -> listOf(R.string.wearable_caption_messages)
        }
    }

    /**
     * Gives MBAND only when the component data exists and its version equals "m_band"; no data or
     * any other version gives MOVE_WEAR, so the caller always receives a path together with an OS.
     */
    suspend fun getMoveWearablePath(): Pair<List<Int>, OS> {
        return if (getComponent.getComponent().dataOrNull()?.version == "m_band") {
            listOf(R.string.wearable_setup_mband_title) to OS.MBAND
        } else {
            listOf(R.string.wearable_setup_move_title) to OS.MOVE_WEAR
        }
    }

}
