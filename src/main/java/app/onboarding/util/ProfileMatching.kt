/*
 * Checks whether the visitor's deep link is a profile route whose inner route equals input.
 */
package app.onboarding.util

import app.care.journey.DraraRoVisitor
import app.loki.ui2.BooleanUtils

fun DraraRoVisitor.isProfileMatching(input: String): Boolean {
    return BooleanUtils.orFalse(
        getDeepLink()?.let {
            it.route.startsWith("profile", true) &&
                it.innerRoute == input
        }
    )
}
