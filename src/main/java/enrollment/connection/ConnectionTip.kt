/*
 * Pairs a drawable resource id with a string resource id for one tip.
 */
package enrollment.connection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ConnectionTip(@DrawableRes val imageRes: Int, @StringRes val textRes: Int)
