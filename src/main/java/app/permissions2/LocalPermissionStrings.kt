package app.permissions2

import androidx.annotation.StringRes
import androidx.compose.runtime.staticCompositionLocalOf
import com.talratix.guarda.R

/** The texts of the permission sheets: the turn-on request's title and button, the continue sheet's title, and the way on without the wearable. */
data class PermissionStrings(
    @StringRes val requestTitle: Int = R.string.session_bluetooth_enable_required,
    @StringRes val requestButton: Int = R.string.mband_sheet_turn_on,
    @StringRes val continueTitle: Int = R.string.permissions_primer_location_title,
    @StringRes val secondaryButton: Int = R.string.mband_sheet_close,
)

val LocalPermissionStrings = staticCompositionLocalOf { PermissionStrings() }
