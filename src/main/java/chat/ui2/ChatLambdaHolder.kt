package chat.ui2

import androidx.compose.runtime.internal.ComposableLambda


object ChatLambdaHolder {
    @JvmField
    val chatLambda: ComposableLambda = ComposableLambda(130603902, ThreeWayComposable(0), false)
}
