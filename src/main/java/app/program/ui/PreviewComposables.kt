package app.program.ui

import app.compose.lambda.KeyedComposableLambda

/** Composable lambda passed to the program page image. */
object PreviewComposables {

    /**
     * One shared instance, created when PreviewComposables is first accessed.
     */
    val composableLambda: KeyedComposableLambda = KeyedComposableLambda(
        1651872784,
        ComposeSectionLambda(0),
        false,
    )
}
