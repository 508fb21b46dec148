package ui.dimens

import academy.navigation2.AcademyComposables

/**
 * Groups a duration value built from colorFromInt(120) with two size constants.
 */
object AnimationTimings {

    val duration = AcademyComposables.colorFromInt(120)

    const val MEDIUM_SIZE = 16f
    const val WIDE_SIZE = 480f
}
