package app.ui.spacing2

/**
 * Spacing values constants in dp.
 */
internal object SpacingValues {
    /** Small padding value (24dp) */
    const val paddingSmall = 24f
    
    /** Medium padding value (24dp) */
    const val paddingMedium = 24f
}
