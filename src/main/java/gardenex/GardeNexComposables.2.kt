package gardenex

import academy.feedback.ItemContentLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object GardeNexComposables {
    /**
     * Held in an object so the same lambda instance is reused across compositions.
     */
    val gardeNexLambda = composableLambdaInstance(728578133, false, ItemContentLambda(1))
}
