/*
 * Pairs a string resource id, which defaults to -1, with optional argument resource ids.
 */
package strings

import androidx.annotation.StringRes

data class StringResWithOptionalArguments(
    @StringRes val stringRes: Int = -1,
    @StringRes val arguments: List<Int>? = null
)
