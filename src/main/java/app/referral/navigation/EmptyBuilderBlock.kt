package app.referral.navigation

import i5.C_2

/**
 * Builder block that configures nothing.
 */
object EmptyBuilderBlock : (C_2) -> Unit {
    /**
     * Leaves the context untouched, for places that require a builder block but need nothing
     * configured.
     */
    override fun invoke(context: C_2) = Unit
}
