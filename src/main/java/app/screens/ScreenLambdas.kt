package app.screens

import androidx.compose.runtime.internal.ComposableLambda
import app.common.CommonLambdas

/** Composable lambdas shared by the plan preview screen. */
object ScreenLambdas {
    /**
     * Created once with the object and reused by every composition.
     */
    @JvmField
    val topBarTitle: ComposableLambda = ComposableLambda(402379287, TopBarTitleContent(0.toByte(), 0), false)

    @JvmField
    val listFooter: ComposableLambda = ComposableLambda(1724943835, CommonLambdas(1), false)
}
