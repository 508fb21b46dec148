package app.navigation13

import analytics.wearable.WearablePairingAnalytics
import androidx.compose.runtime.State
import app.navigation18.NavDirection
import com.talratix.guarda.domain.wearable.OS

/**
 * What the band search's screen ([PairingScreen]) and its actions call on their view model
 * ([WearablePairingViewModel]).
 */
interface WearablePairingActions {

    val state: State<WearablePairingState>

    /** Where the member's choice of OS is kept for the next screen. */
    val selectedOsStore: SelectedOsStore

    val analytics: WearablePairingAnalytics

    fun navigateTo(direction: NavDirection)

    fun onBack()

    fun onResume()

    fun interface SelectedOsStore {
        fun save(os: OS)
    }
}
