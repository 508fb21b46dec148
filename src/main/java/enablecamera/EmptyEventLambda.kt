/*
 * A no-op NavOptionsBuilder block, for navigate calls that set no options.
 */
package enablecamera

import androidx.navigation.NavOptionsBuilder

internal val EmptyEventLambda: NavOptionsBuilder.() -> Unit = {}
