package app.wearable.strings

import androidx.annotation.StringRes
import androidx.compose.runtime.staticCompositionLocalOf
import com.talratix.guarda.R

/** The texts of the My device screen's card that a flavor may word its own way. */
class WearableStrings(
    @StringRes val pairHereButton: Int,
    @StringRes val connectedStatus: Int,
    @StringRes val connectingStatus: Int,
    @StringRes val disconnectedStatus: Int,
    @StringRes val defaultDeviceName: Int,
)

val LocalWearableStrings = staticCompositionLocalOf {
    WearableStrings(
        pairHereButton = R.string.wearable_info_pair_here,
        connectedStatus = R.string.wearable_info_connected,
        connectingStatus = R.string.wearable_info_connecting,
        disconnectedStatus = R.string.wearable_info_disconnected,
        defaultDeviceName = R.string.wearable_info_default_name,
    )
}
