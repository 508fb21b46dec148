// Bridges for Java callers of androidx.compose.ui.unit members whose JVM names Kotlin mangles (Dp).
// Each only calls the library member; a Dp result is returned boxed, as Java hands it on as an Object.
@file:JvmName("UiUnitBridges")

package app.compose.bridge

import androidx.compose.ui.unit.Dp

/** Dp.times(other: Float). */
@JvmName("times")
fun times(dp: Dp, other: Float): Dp? = dp.times(other)
