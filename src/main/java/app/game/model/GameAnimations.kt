/*
 * Holds up to three optional raw resource ids, each possibly null.
 */
package app.game.model

import androidx.annotation.RawRes

internal data class GameAnimations(
    @RawRes val firstAnimation: Int?,
    @RawRes val secondAnimation: Int?,
    @RawRes val thirdAnimation: Int?
)
