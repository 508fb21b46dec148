package app.kit.delivery

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object BelreVelStringsHolder {
    // Without a provider the strings are unset (-1), as the merged default supplier gave them.
    val LocalBelreVelStrings: ProvidableCompositionLocal<BelreVelStrings> = staticCompositionLocalOf { BelreVelStrings(-1, -1) }

    /**
     * The mind, bloom and default sets use one resource for both the screen title and the card
     * title. Only moveStrings uses two different ones.
     */
    val mindStrings =
        BelreVelStrings(
            belreVelDetailsScreenTitle = 2131962161,
            kitStatusCardTitle = 2131962161,
        )

    val bloomStrings =
        BelreVelStrings(
            belreVelDetailsScreenTitle = 2131952430,
            kitStatusCardTitle = 2131952430,
        )

    val moveStrings =
        BelreVelStrings(
            belreVelDetailsScreenTitle = 2131964826,
            kitStatusCardTitle = 2131964827,
        )

    /**
     * This set is used for every MemberUnitType not matched in BelreVelScreen.
     */
    val defaultStrings =
        BelreVelStrings(
            belreVelDetailsScreenTitle = 2131961717,
            kitStatusCardTitle = 2131961717,
        )
}
