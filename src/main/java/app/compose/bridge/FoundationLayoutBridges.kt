// Bridges for Java callers of androidx.compose.foundation.layout functions whose JVM names Kotlin mangles
// (Dp parameters). Each keeps the library function's parameter list and only calls it.
@file:JvmName("FoundationLayoutBridges")

package app.compose.bridge

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size as librarySize
import androidx.compose.foundation.layout.padding as libraryPadding
import androidx.compose.foundation.layout.height as libraryHeight
import androidx.compose.ui.unit.dp

/** Modifier.size(size: Dp). */
@JvmName("size")
fun Modifier.size(size: Dp): Modifier = this.librarySize(size)

/** Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp). */
@JvmName("padding")
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    this.libraryPadding(horizontal = horizontal, vertical = vertical)

/** Modifier.height(height: Dp). */
@JvmName("height")
fun Modifier.height(height: Dp): Modifier = this.libraryHeight(height)
