/*
 * Implements a two-argument function whose kind selects one action around target. Kind 0 sets the
 * unread-messages preference from a count. Kinds 1 to 3 emit a composable with a fixed changed
 * value and no skip check. Any other kind renders the exercise results section from a history
 * state, guarded by the changed bitmask.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dashboard.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.exercise.history.ExerciseHistoryUiState
import app.exercise.skip.SkipReasonList
import app.jalnovan.ui.showIcon
import app.preferences2.MemberPreferences
import app.session.history.ResultsSection
import app.support.SubmitButton
import ui.common.PermissionEffects

internal class DashboardFunctionAdapter(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The arity argument is ignored; this constructor only reorders kind and target.
     */
    constructor(arity: Int, kind: Int, target: Any?) : this(target, kind)

    override fun invoke(o1: Any?, o2: Any?): Any? = when (kind) {
        0 -> {
            val theme = target as MemberPreferences
            // The string argument is cast but never used; only the count decides the flag.
            val s = o1 as String
            val intValue = o2 as Int
            // For example, with ignoring off, a count of 3 sets true and 0 sets false; with
            // ignoring on, the flag is always false.
            theme.hasUnreadMessages = !theme.ignoreUnreadMessages && intValue > 0
            Unit
        }
        1 -> {
            val theme = target as Modifier
            showIcon(theme, o1 as Composer, PermissionEffects.spreadBits(1))
            Unit
        }
        2 -> {
            val theme = target as Function0<*>
            SubmitButton(onClick = theme, composer = o1 as Composer, changed = PermissionEffects.spreadBits(1))
            Unit
        }
        3 -> {
            val theme = target as Function1<*, *>
            SkipReasonList(onReasonSelected = theme, composer = o1 as Composer, changed = PermissionEffects.spreadBits(1))
            Unit
        }
        else -> {
            val theme = target as ExerciseHistoryUiState
            val composer = o1 as Composer
            val changed = o2 as Int
            // The body is skipped only when the low two bits of changed are 2 and the composer
            // allows it. The fields come from the state fixed at construction, not from o2.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ResultsSection(
                    isLoadingNewData = theme.isLoading,
                    isToShowExerciseHistory = theme.isToShowExerciseHistory,
                    exerciseHistoryGraphInfo = theme.exerciseHistoryGraphInfo,
                    isVisionAiExperienceEnabled = theme.isVisionAiExperienceEnabled,
                    composer = composer,
                    changed = 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
