package chat.ui2

object ChatLambdaHolder {
    @JvmField
    val chatLambda: a1.i_2 = a1.i_2(130603902, ThreeWayComposable(0), false)
}
