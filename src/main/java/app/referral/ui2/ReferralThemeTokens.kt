/*
 * Holds two shared navigation-direction constants, exposed as static fields for Java callers.
 */
package app.referral.ui2

import app.navigation18.NavDirection

object ReferralThemeTokens {
    @JvmField
    val colorTokens: NavDirection.Simple = NavDirection.Simple
    @JvmField
    val shapeTokens: NavDirection.WithCodes = NavDirection.WithCodes(1007, 2)
}
