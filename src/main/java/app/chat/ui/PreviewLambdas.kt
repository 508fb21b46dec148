package app.chat.ui

/**
 * Both entries are built once at object init and shared by every caller.
 */
object PreviewLambdas {
    @JvmField
    val emptyContent = a1.i_2(
        1898222367, HeaderItem(), false
    )

    @JvmField
    val loadingContent = a1.i_2(
        -2125739289, ContentUpdater(0), false
    )
}
