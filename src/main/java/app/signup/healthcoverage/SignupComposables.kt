package app.signup.healthcoverage

/**
 * Shared single instances, so every use reuses the same lambda objects.
 */
object SignupComposables {
    @JvmField
    val headerItem: a1.i_2 = a1.i_2(-155704611, ItemSwitchLambda(0), false)

    @JvmField
    val formTitleContent: a1.i_2 = a1.i_2(-2027672364, ColumnVisibilityLambda(0), false)
}
