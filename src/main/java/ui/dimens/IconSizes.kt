package ui.dimens

/**
 * Holds float constants for icon padding and icon size.
 */
object IconSizes {
    const val ICON_PADDING = 6f
    const val ICON_SIZE = 226f
}
