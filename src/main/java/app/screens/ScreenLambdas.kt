package app.screens

import app.common.CommonLambdas

/** Composable lambdas shared by the plan preview screen. */
object ScreenLambdas {
    /**
     * Created once with the object and reused by every composition.
     */
    @JvmField
    val topBarTitle: a1.i_2 = a1.i_2(402379287, TopBarTitleContent(0.toByte(), 0), false)

    @JvmField
    val listFooter: a1.i_2 = a1.i_2(1724943835, CommonLambdas(1), false)
}
