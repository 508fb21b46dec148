/*
 * Holds one shared padding constant, stored as a bare float.
 */
package ui.dimens3

object Spacings {
    val defaultPadding = 32f
}
