package chat.ui2

import androidx.compose.runtime.internal.ComposableLambda
import content.ContentSlotLambda

object ChatLambdas {
    @JvmField
    val chatLambda: ComposableLambda = ComposableLambda(-796076822, ContentSlotLambda(0.toByte(), 1), false)

    /**
     * Runs once, on first access to ChatLambdas, after chatLambda is assigned.
     */
    init {
        // Created without being kept
        ComposableLambda(-317720849, ItemsPaddingLambda(0), false)
        ComposableLambda(31207089, ScreenContentLambda(), false)
    }
}
