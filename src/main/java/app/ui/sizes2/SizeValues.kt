package app.ui.sizes2

/**
 * Size values constants in dp.
 */
internal object SizeValues {
    /** Stroke offset value (130dp) */
    const val strokeOffset = 130f
    
    /** Circle diameter value (200dp) */
    const val circleDiameter = 200f
    
    /** Large circle diameter value (208dp) */
    const val circleDiameterLarge = 208f
    
    /** Icon size value (56dp) */
    const val iconSize = 56f
}
