package dashboard.ui

import a1.i_2

/**
 * The single shared instance of ScreenContentLambda variant 0, which DashboardScreen passes to
 * r1_2.a.
 */
object ComposableHolder {
    @JvmField
    val composable = i_2(-278615666, ScreenContentLambda(0), false)
}
