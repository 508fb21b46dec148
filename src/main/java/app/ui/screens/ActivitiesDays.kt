/*
 * Runs one of ten two-argument bodies picked by kind, with captured holding the object each branch
 * casts to and p1 usually the Composer. Kinds 0, 2, 4, 8 and the else branch pass straight to a
 * screen's Content or another composable with the force flag. Kinds 3, 5 and 6 check the changed
 * flags before composing. Kind 1 passes a survey answer on, and kind 7 folds a change set into an
 * observer's pending value with a compare-and-set loop.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.material3.L3_2
import colors.AppColors
import com.talratix.guarda.common.ui.nointernet.NoInternetConnectionActivity
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.move.dashboard.home.ui.MoveHomeFragment
import app.onboarding.ui.QuestionViews
import app.ui.dimens11.Dimens
import app.game.components.DispatchComposable
import app.environment2.EnvironmentSelectorKt
import exercise.preview.ExercisePreviewScreen
import exercise.preview.ExercisePreviewViewModel
import mapping.toEnvironmentType
import mapping.toMemberUnitType
import app.onboarding7.Question
import app.enrollment.summary2.SummaryContentViewsKt
import app.question.ui.AcademySurveyViewModel
import app.compose.screen.ThemeLocals
import app.injection.fragments.ToolbarFragment
import app.typography.Typography
import app.workout.session.WorkoutResult

class ActivitiesDays(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Swaps the argument order into the primary constructor. The leading Int is not stored.
     */
    constructor(unused: Int, kind: Int, captured: Any?) : this(captured, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // updateChangedFlags(1) passes the force bit, so Content recomposes instead of skipping.
        0 -> {
            p2 as Int
            (captured as NoInternetConnectionActivity).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }

        // p1 and p2 go to answerOption in that order, both as Strings.
        1 -> {
            (captured as AcademySurveyViewModel).answerOption(p1 as String, p2 as String)
            Unit
        }

        2 -> {
            p2 as Int
            QuestionViews.BreakHint(captured as Question, p1 as Composer, updateChangedFlags(1))
            Unit
        }

        // Label selection: a MOVE result whose workout is set shows the workout name, with "" for
        // a null name. Any other type, or a missing workout, shows the string for type.titleResId,
        // and a null workoutResult shows "". Each case opens its own replace group and closes it
        // before the value is used.
        3 -> {
            val usuario = captured as WorkoutResult
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val modifier = Modifier.padding(horizontal = Dimens.spacingTiny)
                val workoutResult = usuario.workoutResult
                val label = if (workoutResult != null) {
                    composer.startReplaceGroup(-197307165)
                    val type = workoutResult.type
                    val workout = workoutResult.workout
                    val text = if (workout != null && type == ActivityType.MOVE) {
                        composer.startReplaceGroup(-268435881)
                        composer.endReplaceGroup()
                        workout.name ?: ""
                    } else {
                        composer.startReplaceGroup(-268435027)
                        val titleResId = type.titleResId
                        val stringResource = J1.g_2.g(composer, titleResId)
                        composer.endReplaceGroup()
                        stringResource
                    }
                    composer.endReplaceGroup()
                    text
                } else {
                    composer.startReplaceGroup(-1821554818)
                    composer.endReplaceGroup()
                    ""
                }
                // Makes sure a non-null String reaches the text call whichever branch produced
                // label.
                val label2 = label ?: ""
                // The label is drawn with horizontal spacingTiny padding, the contentPrimary
                // colour and bodyLarge typography.
                L3_2.b(
                    label2,
                    modifier,
                    (composer.consume(ThemeLocals.LocalColors) as AppColors).contentPrimary,
                    0L,
                    null,
                    0L,
                    null,
                    X1.g_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (composer.consume(ThemeLocals.LocalTypography) as Typography).bodyLarge,
                    composer,
                    0,
                    0,
                    65016
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        4 -> {
            p2 as Int
            (captured as MoveHomeFragment).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }

        // Composes the captured content with flags 0 only when the changed bits allow it.
        // Otherwise the previous output is kept.
        5 -> {
            val content = captured as ComposableLambda
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                content.invoke(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // The unit and the environment come from the toolbar's providers and are mapped to member
        // unit and environment types for ProgramNameLabel. Its content is built from
        // DispatchComposable(toolbar, 2).
        6 -> {
            val toolbar = captured as ToolbarFragment
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val mvipActionToggle = toolbar.unitProvider

                val currentUnit = mvipActionToggle.unit
                val type = currentUnit.toMemberUnitType()
                val activityEnvironmentItem = toolbar.environmentProvider

                val environment = activityEnvironmentItem.environment
                val environmentType = environment.toEnvironmentType()

                EnvironmentSelectorKt.ProgramNameLabel(
                    type,
                    environmentType,
                    a1.j_2.c(1370321850, DispatchComposable(toolbar, 2), composer),
                    composer,
                    384
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // pending is read and swapped with compareAndSet. A null value takes the new set as it is,
        // while an existing Set or List is joined with it. Any other stored value throws after the
        // message call.
        7 -> {
            val observer = captured as f1.v_2
            val castedSet = p1 as Set<*>
            p2 as f1.f_2
            val pending = observer.b
            // Merges the new change set into the pending changes and schedules a notification once stored
            outer@ while (true) {
                val old = pending.get()
                val merged: Collection<*> = when {
                    old == null -> castedSet
                    old is Set<*> -> BK.e_2.q(arrayOf<Set<*>>(old, castedSet))
                    old is List<*> -> TJ.u_2.D0(BK.e_2.p(castedSet), old)
                    else -> {
                        S0.w_2.b("Unexpected notification")
                        throw SJ.g_2()
                    }
                }
                // The swap is retried while pending still holds old. Once another writer replaces
                // it, the outer loop recomputes merged from the fresh value, so no change set is
                // lost.
                do {
                    if (pending.compareAndSet(old, merged)) {
                        // observer.a is invoked only after a successful store, and only when
                        // observer.c() returns true.
                        if (observer.c()) {
                            observer.a.invoke(Af.W_2(observer, 7))
                        }
                        break@outer
                    }
                } while (pending.get() === old)
            }
            Unit
        }

        8 -> {
            p2 as Int
            // ExercisePreviewScreen receives the view model with the force bit set.
            ExercisePreviewScreen(captured as ExercisePreviewViewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }

        else -> {
            // Every kind not listed above, including negative ones, shows captured as the text of
            // a content card.
            val text = captured as String
            val composer = p1 as Composer
            p2 as Int
            SummaryContentViewsKt.ShowContentCard(text, composer, updateChangedFlags(1))
            Unit
        }
    }
}
