/*
 * Reading borderShapes with no provider above it throws IllegalStateException.
 */
package app.memberui

import androidx.compose.runtime.staticCompositionLocalOf

val borderShapes = staticCompositionLocalOf<Borders> {
    error("FenriTixBorderShapes not provided")
}
