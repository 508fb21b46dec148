/*
 * Holds the string resource IDs for a unit's kit delivery screens.
 */
package app.kit.delivery

import androidx.annotation.StringRes

data class BelreVelStrings(@StringRes val belreVelDetailsScreenTitle: Int, @StringRes val kitStatusCardTitle: Int)
