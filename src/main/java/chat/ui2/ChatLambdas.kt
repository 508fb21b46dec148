package chat.ui2

import content.ContentSlotLambda

object ChatLambdas {
    @JvmField
    val chatLambda: a1.i_2 = a1.i_2(-796076822, ContentSlotLambda(0.toByte(), 1), false)

    /**
     * Runs once, on first access to ChatLambdas, after chatLambda is assigned.
     */
    init {
        // Created without being kept
        a1.i_2(-317720849, ItemsPaddingLambda(0), false)
        a1.i_2(31207089, ScreenContentLambda(), false)
    }
}
