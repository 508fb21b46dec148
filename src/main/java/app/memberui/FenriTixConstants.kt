/*
 * Two animation point indices and useDefaultPointColors, defaulting to 0, 0 and false.
 */
package app.memberui

data class FenriTixConstants(
    val animationProgressStartPointIndex: Int = 0,
    val animationProgressEndPointIndex: Int = 0,
    val useDefaultPointColors: Boolean = false
)
