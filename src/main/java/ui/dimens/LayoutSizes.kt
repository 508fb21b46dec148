package ui.dimens

/**
 * Holds float constants for small and large layout sizes.
 */
object LayoutSizes {

    const val SMALL_SIZE = 8f
    const val LARGE_SIZE = 64f
}
