package app.program.wizard

import androidx.annotation.StringRes

/**
 * These are string resource ids for one wizard variant. SyraLiaStrings builds them
 * positionally, so adding or reordering a field shifts every argument after it in all three sets.
 */
data class QuaviTixStringResources(
    @StringRes val myProgramPageDescription1: Int,
    @StringRes val myProgramPageDescription2: Int,
    @StringRes val ptYourProgramDescription: Int,
    @StringRes val ptWeeklyGoalDescription1: Int,
    @StringRes val sessionDescription1: Int,
    @StringRes val sessionDescription2: Int,
    @StringRes val sessionDescription3: Int,
    @StringRes val sessionDescription4: Int,
    @StringRes val sessionDescription5: Int,
    @StringRes val sessionDescription6: Int,
    @StringRes val sessionDescription7: Int,
    @StringRes val yourProgramDescription: Int,
    @StringRes val streaksActivationYourProgramDescription: Int,
    @StringRes val programGoalSubtitle: Int,
    @StringRes val programGoalSessionsTitle: Int,
    @StringRes val yourWeeklyGoalsDescription: Int,
    @StringRes val ptWeeklyGoalDescription3: Int,
    @StringRes val personalGoalDescription: Int,
    @StringRes val personalGoalDescription2: Int,
    @StringRes val personalGoalNudge: Int,
    @StringRes val personalGoalNudgeDescription: Int,
    @StringRes val programNudge: Int,
    @StringRes val programNudgePlaceholder: Int,
    @StringRes val streaksActivationProgramNudge: Int,
    @StringRes val streaksActivationProgramNudgePlaceholder: Int,
    @StringRes val weeklyGoalNudge: Int,
    @StringRes val weeklyGoalNudgePlaceholder: Int,
    @StringRes val programStartDefaultSession: Int
)
