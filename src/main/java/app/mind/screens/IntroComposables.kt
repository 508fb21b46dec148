/*
 * Holds two shared composable lambdas for the intro screens, each built once when the object is
 * first accessed.
 */
package app.mind.screens

import androidx.compose.runtime.internal.ComposableLambda


object IntroComposables {
    val introEmptyContent = ComposableLambda(
        -699587052,
        IconContent(0.toByte(), 2),
        false,
    )

    val introFooterContent = ComposableLambda(
        -1919576437,
        StoryScreenLambda(5),
        false,
    )
}
