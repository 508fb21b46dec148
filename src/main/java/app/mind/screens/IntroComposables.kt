package app.mind.screens

/**
 * Object properties are built once and shared by every caller.
 */
object IntroComposables {
    val introEmptyContent = a1.i_2(
        -699587052,
        IconContent(0.toByte(), 2),
        false,
    )

    val introFooterContent = a1.i_2(
        -1919576437,
        StoryScreenLambda(5),
        false,
    )
}
