// Bridges for Java callers of androidx.compose.foundation.layout functions whose JVM names Kotlin mangles
// (Dp parameters). Each keeps the library function's parameter list and only calls it.
@file:JvmName("FoundationLayoutBridges")

package app.compose.bridge

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size as librarySize

/** Modifier.size(size: Dp). */
@JvmName("size")
fun Modifier.size(size: Dp): Modifier = this.librarySize(size)
