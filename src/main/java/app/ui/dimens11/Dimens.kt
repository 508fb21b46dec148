package app.ui.dimens11

import ui.units.packDouble
import ui.utils.packFloatPair

/**
 * Initializers run top to bottom, so each alias must stay below the value it copies to read an
 * already-set value. Changing a base value moves every alias chained to it.
 */
object Dimens {

    val spacingNone: Float = 0f
    val sizeWide: Float = 320f
    val sizeTall: Float = 480f
    val spacingXs: Float = 56f
    val spacingTiny: Float = 24f
    val sizeSixty: Float = 60f
    val sizeSixtyFour: Float = 64f
    /**
     * Alias chains always end at a base literal. For example, sizeSixtyFourAlias6 reaches
     * sizeSixtyFour through six hops and is 64f.
     */
    val sizeSixtyFourAlias: Float = sizeSixtyFour
    val sizeFortyEight: Float = 48f
    val sizeForty: Float = 40f
    val sizeThirtyTwo: Float = 32f
    val spacingTinyAlias: Float = spacingTiny
    val sizeSixteen: Float = 16f
    val sizeTwelve: Float = 12f
    val sizeEight: Float = 8f
    val sizeFour: Float = 4f
    val sizeTwo: Float = 2f
    val sizeOne: Float = 1f
    val sizeFourAlias: Float = sizeFour
    val sizeOneAlias: Float = sizeOne
    val spacingTinyAlias2: Float = spacingTinyAlias
    val sizeFortyAlias: Float = sizeForty
    val sizeThirtyTwoAlias: Float = sizeThirtyTwo
    val sizeSixtyFourAlias2: Float = sizeSixtyFourAlias
    val sizeSixteenAlias: Float = sizeSixteen
    val sizeFourAlias2: Float = sizeFourAlias
    val spacingNoneAlias: Float = spacingNone
    val spacingTinyAlias3: Float = spacingTinyAlias2
    val sizeTwoForty: Float = 240f
    val spacingXsAlias: Float = spacingXs
    val sizeFortyEightAlias: Float = sizeFortyEight
    val sizeFortyAlias2: Float = sizeFortyAlias
    val sizeThirtyTwoAlias2: Float = sizeThirtyTwoAlias
    val sizeSeventyTwo: Float = 72f
    val sizeSixtyFourAlias3: Float = sizeSixtyFourAlias2
    val spacingXsAlias2: Float = spacingXsAlias
    val sizeFortyAlias3: Float = sizeFortyAlias2
    val sizeTwenty: Float = 20f
    val spacingXsAlias3: Float = spacingXsAlias2
    val sizeOneAlias2: Float = sizeOneAlias
    val sizeFourteen: Float = 14f
    val sizeTen: Float = 10f
    val sizeSixteenAlias2: Float = sizeSixteenAlias
    val sizeTwentyAlias: Float = sizeTwenty
    val sizeTwelveAlias: Float = sizeTwelve
    val spacingTinyAlias4: Float = spacingTinyAlias3
    val sizeFourAlias3: Float = sizeFourAlias2
    val sizeEightAlias: Float = sizeEight
    val spacingNoneAlias2: Float = spacingNoneAlias
    val spacingTinyAlias5: Float = spacingTinyAlias4
    val spacingTinyAlias6: Float = spacingTinyAlias5
    val sizeTwentyAlias2: Float = sizeTwentyAlias
    val sizeThirty: Float = 30f
    val sizeSixteenAlias3: Float = sizeSixteenAlias2
    val spacingXsAlias4: Float = spacingXsAlias3
    val sizeOneAlias3: Float = sizeOneAlias2
    val sizeTwentyAlias3: Float = sizeTwentyAlias2
    val spacingXsAlias5: Float = spacingXsAlias4
    val sizeThirtyTwoAlias3: Float = sizeThirtyTwoAlias2
    val sizeFortyAlias4: Float = sizeFortyAlias3
    val spacingTinyAlias7: Float = spacingTinyAlias6
    val sizeTwelveAlias2: Float = sizeTwelveAlias
    val sizeThree: Float = 3f
    val sizeNine: Float = 9f
    val sizeSix: Float = 6f
    val sizeEightAlias2: Float = sizeEightAlias
    val sizeHalf: Float = 0.5f
    val sizeEightAlias3: Float = sizeEightAlias2
    val sizeTenAlias: Float = sizeTen
    val spacingNoneAlias3: Float = spacingNoneAlias2
    val sizeTwelveAlias3: Float = sizeTwelveAlias2
    val sizeFourAlias4: Float = sizeFourAlias3
    val sizeSixteenAlias4: Float = sizeSixteenAlias3
    val sizeTwentyAlias4: Float = sizeTwentyAlias3
    val sizeTwelveAlias4: Float = sizeTwelveAlias3
    val sizeTwelveAlias5: Float = sizeTwelveAlias4
    val sizeTwelveAlias6: Float = sizeTwelveAlias5
    val sizeTwelveAlias7: Float = sizeTwelveAlias6
    val sizeTwentyAlias5: Float = sizeTwentyAlias4

    /**
     * Stored as a Long holding whatever packDouble returns for 0.15, not as a Float like the sizes
     * around it.
     */
    val durationFifteen: Long = packDouble(0.15)

    val sizeTwoAlias: Float = sizeTwo
    val sizeSixAlias: Float = sizeSix
    val sizeFourAlias5: Float = sizeFourAlias4
    val sizeSixteenAlias5: Float = sizeSixteenAlias4
    val sizeFortyAlias5: Float = sizeFortyAlias4
    val spacingTinyAlias8: Float = spacingTinyAlias7
    val spacingTinyAlias9: Float = spacingTinyAlias8
    val sizeOneAlias4: Float = sizeOneAlias3
    val sizeTwoAlias2: Float = sizeTwoAlias
    val sizeSixteenAlias6: Float = sizeSixteenAlias5
    val spacingTinyAlias10: Float = spacingTinyAlias9
    val sizeSixAlias2: Float = sizeSixAlias
    val spacingTinyAlias11: Float = spacingTinyAlias10
    val sizeTwelveAlias8: Float = sizeTwelveAlias7
    val sizeSixteenAlias7: Float = sizeSixteenAlias6
    val spacingTinyAlias12: Float = spacingTinyAlias11
    val sizeFortyEightAlias2: Float = sizeFortyEightAlias
    val sizeTwentyEight: Float = 28f
    val sizeEightAlias4: Float = sizeEightAlias3
    val sizeSixAlias3: Float = sizeSixAlias2
    val sizeFortyEightAlias3: Float = sizeFortyEightAlias2
    val sizeTwentyTwo: Float = 22f
    val sizeOneAlias5: Float = sizeOneAlias4
    val sizeFourteenAlias: Float = sizeFourteen
    val sizeThirtyTwoAlias4: Float = sizeThirtyTwoAlias3
    val sizeThirtyTwoAlias5: Float = sizeThirtyTwoAlias4
    val sizeTwelveAlias9: Float = sizeTwelveAlias8
    val sizeThirtyTwoAlias6: Float = sizeThirtyTwoAlias5
    val spacingTinyAlias13: Float = spacingTinyAlias12
    val sizeSixteenAlias8: Float = sizeSixteenAlias7
    val sizeTwoAlias3: Float = sizeTwoAlias2
    val sizeThirtySix: Float = 36f
    val sizeSixtyFourAlias4: Float = sizeSixtyFourAlias3
    val sizeFourteenAlias2: Float = sizeFourteenAlias
    val sizeTwoAlias4: Float = sizeTwoAlias3
    val sizeFortyAlias6: Float = sizeFortyAlias5
    val spacingTinyAlias14: Float = spacingTinyAlias13
    val sizeThirtyTwoAlias7: Float = sizeThirtyTwoAlias6
    val sizeOneHundredFour: Float = 104f
    val sizeFortyFour: Float = 44f
    val sizeTenAlias2: Float = sizeTenAlias
    val sizeTenAlias3: Float = sizeTenAlias2
    val sizeEightAlias5: Float = sizeEightAlias4
    val sizeFourAlias6: Float = sizeFourAlias5
    val sizeSixtyFourAlias5: Float = sizeSixtyFourAlias4
    val sizeOneTwenty: Float = 120f
    val sizeFortyAlias7: Float = sizeFortyAlias6
    val spacingTinyAlias15: Float = spacingTinyAlias14
    val sizeTwentyAlias6: Float = sizeTwentyAlias5
    val sizeEighteen: Float = 18f
    val sizeOneAlias6: Float = sizeOneAlias5
    val sizeTwentySeven: Float = 27f
    val spacingXsAlias6: Float = spacingXsAlias5
    val sizeThirtyTwoAlias8: Float = sizeThirtyTwoAlias7
    val sizeTwoAlias5: Float = sizeTwoAlias4
    val sizeTwoTwentySix: Float = 226f
    val sizeEighty: Float = 80f
    val sizeOneHundred: Float = 100f
    val sizeOneSeventy: Float = 170f
    val sizeTwoThirty: Float = 230f
    val sizeSixteenAlias9: Float = sizeSixteenAlias8
    val sizeOneTwentyEight: Float = 128f
    val sizeFortyAlias8: Float = sizeFortyAlias7
    val sizeThirtyTwoAlias9: Float = sizeThirtyTwoAlias8
    val spacingTinyAlias16: Float = spacingTinyAlias15
    val sizeTwentyAlias7: Float = sizeTwentyAlias6
    val sizeSixteenAlias10: Float = sizeSixteenAlias9
    val sizeTwelveAlias10: Float = sizeTwelveAlias9
    val sizeEightAlias6: Float = sizeEightAlias5
    val sizeThreeHundred: Float = 300f
    val sizeOneSixty: Float = 160f
    val sizeEightyAlias: Float = sizeEighty
    val sizeFortyAlias9: Float = sizeFortyAlias8
    val spacingXsAlias7: Float = spacingXsAlias6
    val sizeOneSixtyAlias: Float = sizeOneSixty
    val sizeOneThirtyFive: Float = 135f
    val sizeEightyTwo: Float = 82f
    val sizeSixtyFourAlias6: Float = sizeSixtyFourAlias5
    val sizeFortyAlias10: Float = sizeFortyAlias9
    val sizeFourteenAlias3: Float = sizeFourteenAlias2
    val sizeFortyAlias11: Float = sizeFortyAlias10
    val sizeTwentyAlias8: Float = sizeTwentyAlias7
    val sizeFortyAlias12: Float = sizeFortyAlias11
    val sizeTenAlias4: Float = sizeTenAlias3
    val sizeFortyAlias13: Float = sizeFortyAlias12
    val sizeNinety: Float = 90f
    val sizeTenAlias5: Float = sizeTenAlias4
    val sizeFortyAlias14: Float = sizeFortyAlias13
    val sizeFortyEightAlias4: Float = sizeFortyEightAlias3
    val spacingTinyAlias17: Float = spacingTinyAlias16
    val sizeThirtySixAlias: Float = sizeThirtySix
    val sizeTwentyEightAlias: Float = sizeTwentyEight
    val spacingTinyAlias18: Float = spacingTinyAlias17
    val sizeSeventeen: Float = 17f
    val sizeSixAlias4: Float = sizeSixAlias3
    val sizeTwentyTwoAlias: Float = sizeTwentyTwo
    val sizeTwelveAlias11: Float = sizeTwelveAlias10
    val sizeTwoHundred: Float = 200f
    val sizeOneEighty: Float = 180f
    val sizeThirtyTwoAlias10: Float = sizeThirtyTwoAlias9
    val spacingTinyAlias19: Float = spacingTinyAlias18
    val spacingXsAlias8: Float = spacingXsAlias7
    val sizeFortyAlias15: Float = sizeFortyAlias14
    val sizeTwentyAlias9: Float = sizeTwentyAlias8
    val sizeTwentyAlias10: Float = sizeTwentyAlias9
    val sizeTwentyAlias11: Float = sizeTwentyAlias10
    val sizeSixForty: Float = 640f
    val sizeEightyEight: Float = 88f
    val spacingXsAlias9: Float = spacingXsAlias8
    val sizeEightyEightAlias: Float = sizeEightyEight
    val sizeTwentyAlias12: Float = sizeTwentyAlias11
    val sizeThirtyTwoAlias11: Float = sizeThirtyTwoAlias10
    val sizeTwoHundredEight: Float = 208f
    val sizeTwentyAlias13: Float = sizeTwentyAlias12
    val sizeSixteenAlias11: Float = sizeSixteenAlias10

    // Computed but not stored.
    init {
        // Runs once, in declaration order, when Dimens is first initialized. spacingTinyAlias19 is
        // 24f here.
        packFloatPair(87f, spacingTinyAlias19)
    }

    /**
     * Packs 90f with sizeThirtyTwoAlias11, which resolves to 32f.
     */
    val sizeNinetyByThirtyTwo: Long = packFloatPair(sizeNinety, sizeThirtyTwoAlias11)

    // Computed but not stored.
    init {
        // sizeFortyAlias15 resolves to 40f and is already set, because it is declared above this
        // block.
        packFloatPair(118f, sizeFortyAlias15)
    }

    val sizeOneAlias7: Float = sizeOneAlias6
    val spacingXsAlias10: Float = spacingXsAlias9
    val sizeOneAlias8: Float = sizeOneAlias7
    val sizeFortyEightAlias5: Float = sizeFortyEightAlias4
    val sizeFortyAlias16: Float = sizeFortyAlias15
    val sizeEightyAlias2: Float = sizeEightyAlias
    val sizeTwentyAlias14: Float = sizeTwentyAlias13
    val sizeThirtyTwoAlias12: Float = sizeThirtyTwoAlias11
    val sizeTwoAlias6: Float = sizeTwoAlias5
    val sizeFourteenAlias4: Float = sizeFourteenAlias3
    val sizeThirtyAlias: Float = sizeThirty
    val sizeEleven: Float = 11f
    val sizeFourteenAlias5: Float = sizeFourteenAlias4
    val sizeTwentyAlias15: Float = sizeTwentyAlias14
    val sizeTwentyAlias16: Float = sizeTwentyAlias15
    val sizeTwentyAlias17: Float = sizeTwentyAlias16
    val sizeTwentyAlias18: Float = sizeTwentyAlias17
    val sizeFortyEightAlias6: Float = sizeFortyEightAlias5
}
