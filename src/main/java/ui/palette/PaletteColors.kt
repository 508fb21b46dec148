/*
 * Holds three float constants named as red, green and blue values: 114, 205 and 126.
 */
package ui.palette

object PaletteColors {
    const val redValue = 114f
    const val greenValue = 205f
    const val blueValue = 126f
}
