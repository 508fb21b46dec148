/*
 * Orders three element types, chosen by kind, all through SessionUtils.compareNullable. Kind 0
 * compares ClientCoverageType values by their dependent flag, 1 compares MentionMatch indices, and
 * any other kind compares ActivitiesDays by day index. An element of the wrong type throws
 * ClassCastException.
 */
package app.grouping

import app.onboarding.util.OnboardingUtils
import app.loki.ui2.SessionUtils
import app.sessiondata.ActivitiesDays
import mention.MentionMatch
import client.ClientCoverageType

class SortComparator(val kind: Int) : java.util.Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int {

        when (kind) {

            0 -> {
                val leftDependent = OnboardingUtils.isDependentType(left as ClientCoverageType)
                val rightDependent = OnboardingUtils.isDependentType(right as ClientCoverageType)
                return SessionUtils.compareNullable(leftDependent, rightDependent)
            }
            1 -> {
                val rightIndex = (right as MentionMatch).index
                val leftIndex = (left as MentionMatch).index
                // The arguments are swapped here, so mentions sort in the reverse of the index
                // order the other kinds use.
                return SessionUtils.compareNullable(rightIndex, leftIndex)
            }
            else -> {
                val leftIndex = (left as ActivitiesDays).dayIndex
                val rightIndex = (right as ActivitiesDays).dayIndex
                return SessionUtils.compareNullable(leftIndex, rightIndex)
            }
        }
    }
}
