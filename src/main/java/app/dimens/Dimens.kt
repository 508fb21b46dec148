/*
 * Collects raw size numbers as Float constants, plus three Dp sizes for the onboarding call card.
 * Many entries are aliases that copy another entry, often through chains, so editing a base value
 * changes every alias down its chain. The Floats carry no unit, so callers decide how to turn them
 * into sizes.
 */
package app.dimens

import androidx.compose.ui.unit.dp

object Dimens {
    val Dimen16: Float = 16F
    val Dimen236 = 236F
    val Dimen20: Float = 20F
    val Dimen90: Float = 90F
    val Dimen260 = 260F
    val Dimen6: Float = 6F
    val Dimen24: Float = 24F
    /**
     * Aliases must sit below the value they copy. Object properties initialize top to bottom, and
     * reading one that is not yet set yields 0F.
     */
    val Dimen16B = Dimen16
    val Dimen24B = Dimen24
    val Dimen238 = 238F
    val Dimen112: Float = 112F
    val Dimen10: Float = 10F
    val Dimen2: Float = 2F
    val Dimen2B = Dimen2
    val Dimen32: Float = 32F
    val Dimen18 = 18F
    val Dimen44: Float = 44F
    val Dimen82 = 82F
    val Dimen1 = 1F
    val Dimen6B = Dimen6
    val Dimen20B = Dimen20
    val Dimen9 = 9F
    val Dimen72: Float = 72F
    val Dimen4: Float = 4F
    val Dimen12: Float = 12F
    val Dimen40: Float = 40F
    val Dimen40B = Dimen40
    val Dimen20C = Dimen20B
    val Dimen88: Float = 88F
    val Dimen316 = 316F
    val Dimen6C = Dimen6B
    val Dimen6D = Dimen6C
    val Dimen20D = Dimen20C
    val Dimen6E = Dimen6D
    val Dimen1B = Dimen1
    val Dimen12B = Dimen12
    val Dimen24C = Dimen24B
    val Dimen180 = 180F
    val Dimen56: Float = 56F
    val Dimen69 = 69F
    val Dimen8: Float = 8F
    val Dimen64: Float = 64F
    val Dimen174 = 174F
    val Dimen40Alias = Dimen40B
    val Dimen182 = 182F
    val Dimen48: Float = 48F
    val Dimen30: Float = 30F
    val Dimen274 = 274F
    val Dimen310 = 310F
    val Dimen398 = 398F
    val Dimen380 = 380F
    val Dimen112B = Dimen112
    val Dimen104 = 104F
    val Dimen2C = Dimen2B
    val Dimen24D = Dimen24C
    val Dimen64B = Dimen64
    val Dimen90B = Dimen90
    val Dimen40D = Dimen40Alias
    val Dimen40E = Dimen40D
    val Dimen44B = Dimen44
    val Dimen20E = Dimen20D
    val Dimen180B = Dimen180
    val Dimen70 = 70f
    val Dimen194 = 194f
    val Dimen3 = 3f
    val Dimen236B = Dimen236
    val Dimen72B = Dimen72
    val Dimen76 = 76f
    val Dimen30B = Dimen30
    val Dimen44C = Dimen44B
    /**
     * Example chain: Dimen6F reads Dimen6E, then Dimen6D, Dimen6C, Dimen6B and finally Dimen6, so
     * all of them equal 6F.
     */
    val Dimen6F = Dimen6E
    val Dimen3B = Dimen3
    val Dimen88B = Dimen88
    val Dimen2D = Dimen2C
    val Dimen102 = 102f
    val Dimen88C = Dimen88B
    val Dimen124 = 124f

    /** The onboarding call card's sizes (Dp): its loading placeholder, its icon's tile and icon. */
    val cardPlaceholderHeight = 160.dp
    /**
     * Unlike the Floats above, these are already Dp values made with the dp extension.
     */
    val callIconContainerSize = 40.dp
    val callIconSize = 24.dp
}
