// Bridges for Java callers of androidx.compose.ui.text whose JVM names Kotlin mangles or hides
// (value classes). Each only reaches the library member.
@file:JvmName("UiTextBridges")

package app.compose.bridge

import androidx.compose.ui.text.style.TextAlign

/** TextAlign(value), boxed as a nullable TextAlign parameter takes it (the constructor is internal). */
@JvmName("textAlign")
fun textAlign(value: Int): TextAlign? = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
