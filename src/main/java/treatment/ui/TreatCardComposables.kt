package treatment.ui

import androidx.compose.runtime.Composable
import app.learnmore.LearnMoreTreatArea

/** Composable lambdas shared by the treat list. */
internal object TreatCardComposables {
    /**
     * Held in an object, so every TitledSection call gets this same lambda instance.
     */
    val treatCardLambda: @Composable (Int, LearnMoreTreatArea) -> Unit =
        { index, area ->
            TreatCardContent(index, area)
        }
}
