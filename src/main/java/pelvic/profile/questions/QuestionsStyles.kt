package pelvic.profile.questions

import androidx.compose.runtime.internal.ComposableLambda
import login.clientselection.UtilityLambda

// Shared composable lambda instance for the questions screen.
public object QuestionsStyles {
    /**
     * A single shared instance, so every use gets the same object rather than a new one.
     */
    public val styles: ComposableLambda = ComposableLambda(781495892, UtilityLambda(0, 1), false)
}
