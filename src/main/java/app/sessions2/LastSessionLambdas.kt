package app.sessions2

import app.chat.ui.SectionContent
import app.compose.lambdas.ComposableLambda

/**
 * Static composable lambdas of the sessions section.
 */
object LastSessionLambdas {
    /**
     * Content of the card shown by [SessionDetailsButton].
     */
    @JvmField
    val lambda: ComposableLambda = ComposableLambda(517798824, SectionContent(3), false)
}
