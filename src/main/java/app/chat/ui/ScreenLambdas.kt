package app.chat.ui

/**
 * Built once when the object loads, and every caller shares these instances.
 */
object ScreenLambdas {
    @JvmField
    val itemContent = a1.i_2(
        868930660,
        SectionContent(0),
        false
    )

    @JvmField
    val footerContent = a1.i_2(
        1401958302,
        DividerItem(),
        false
    )
}
