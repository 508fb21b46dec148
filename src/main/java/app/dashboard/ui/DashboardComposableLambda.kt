/*
 * Implements a two-argument function whose behaviour is chosen by kind, so one class can serve as
 * many composable content lambdas, each wrapped around a different target. Most kinds treat o1 as
 * the Composer and o2 as the changed bitmask. They cast target to a screen's state, model,
 * modifier or fragment and emit that screen's composable. Kind 5 is the exception: it calls target
 * as a function and flattens the map it returns. Every branch returns Unit except kind 5, which
 * returns a list.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dashboard.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dashboard.home.datafactory.HomeDataUiState
import app.compose.ComposableLambdaFactory
import app.compose.dialog.renderInfoItem
import app.compose.screen.ThemeLocals
import dashboard.academy.stories.ClickActionDispatcher
import app.dispatch2.DispatchFunction0
import exercise.info.ExerciseAdditionalInfoItem
import app.game.nextsession.NextSessionLoadContent
import app.game.nextsession.NextSessionLoadUiState
import app.game.nextsession.NextSessionLoadViewModel
import app.home.viewmodel.ContentLayout
import app.member.ui.ScreenContentLambda
import app.sections.AssessmentSession
import app.sections.AssessmentSessionDetails
import app.session.camera.CameraScrimState
import app.session.ui3.SessionDetailsBaseViewModel
import app.session.ui3.SessionDetailsUiState
import app.session.history.drawExerciseActions
import app.contextmenu.StreaksContentLambda
import app.navigation13.SupportScreen
import app.support.SupportScreenModel
import ui.common.PermissionEffects
import app.ui.dimens11.Dimens
import weekly.report.components.UnitCard
import com.talratix.guarda.dashboard.ui.DashboardActivity
import com.talratix.guarda.login.ui.authentication.errors.blocked.AccountBlockedFragment

internal class DashboardComposableLambda(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The arity argument is ignored; this constructor only reorders kind and target.
     */
    constructor(arity: Int, kind: Int, target: Any?) : this(target, kind)

    override fun invoke(o1: Any?, o2: Any?): Any? = when (kind) {
        0 -> {
            val theme = target as DashboardActivity
            val composer = o1 as Composer
            val changed = o2 as Int
            // The first argument is false only when the low two bits of changed are exactly 2,
            // which lets the composer skip the body. For example, changed 2 may skip, while 0 or 1
            // always runs; kinds 1, 2 and 9 use the same guard.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // ScreenContentLambda is wrapped in a composable lambda under a fixed key, so the
                // composer can match it across recompositions.
                ThemeLocals(0, theme.resourcesProvider, ComposableLambdaFactory.create(382347188, ScreenContentLambda(theme, 1), composer), composer, 384, 1)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val theme = target as NextSessionLoadViewModel
            val composer = o1 as Composer
            val changed = o2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The cast fails if the view model's state holds any other type.
                val uiState = theme.state.value as NextSessionLoadUiState
                val themeChanged = composer.changedInstance(theme)
                // The dispatcher is cached in a composer slot and rebuilt only when the view model
                // instance changes or the slot is still empty, so recompositions reuse the same
                // click handler.
                var onAction = composer.rememberedValue()
                if (themeChanged || onAction === Composer.Empty) {
                    onAction = ClickActionDispatcher(theme, 6)
                    composer.updateRememberedValue(onAction)
                }
                NextSessionLoadContent(null, uiState, onAction as () -> Unit, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val theme = target as HomeDataUiState
            val composer = o1 as Composer
            val changed = o2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                ContentLayout(Dimens.sizeSixteen, 0.0f, ComposableLambdaFactory.create(-286470349, StreaksContentLambda(theme, 6), composer), composer, 384, 2)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val theme = target as Modifier
            // This and kinds 4, 6, 7, 8 and the fallback ignore o2, make no skip check, and pass a
            // changed value computed by PermissionEffects.spreadBits from a fixed argument.
            UnitCard(modifier = theme, composer = o1 as Composer, changed = PermissionEffects.spreadBits(1))
            Unit
        }
        4 -> {
            val theme = target as CameraScrimState
            com.talratix.guarda.cv.session.ui.components.CameraScrim(text = theme, composer = o1 as Composer, changed = PermissionEffects.spreadBits(7))
            Unit
        }
        5 -> {
            val theme = target as Function2<Any?, Any?, Any?>
            val list = ArrayList<Any?>()
            // The map is flattened into alternating keys and values; e.g. {a=1, b=2} gives [a, 1,
            // b, 2], and an empty map gives an empty list. A result that is not a Map fails the
            // cast.
            val result = theme.invoke(o1, o2) as Map<*, *>
            result.entries.forEach { entry ->
                list.add(entry.key)
                list.add(entry.value)
            }
            list
        }
        6 -> {
            val theme = target as SupportScreenModel
            SupportScreen(model = theme, composer = o1 as Composer, changed = PermissionEffects.spreadBits(9))
            Unit
        }
        7 -> {
            val theme = target as AccountBlockedFragment
            theme.Content(composer = o1 as Composer, changed = PermissionEffects.spreadBits(1))
            Unit
        }
        8 -> {
            val theme = target as ExerciseAdditionalInfoItem
            renderInfoItem(sheetMode = theme, composer = o1 as Composer, changed = PermissionEffects.spreadBits(1))
            Unit
        }
        9 -> {
            val theme = target as SessionDetailsBaseViewModel
            val composer = o1 as Composer
            val changed = o2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Each field reads state.value and casts it again, so all four reads depend on the
                // state still being a SessionDetailsUiState.
                val selectedExerciseResultsSet = (theme.state.value as SessionDetailsUiState).selectedExerciseResultsSet
                val selectedExerciseSetIndex = (theme.state.value as SessionDetailsUiState).selectedExerciseSetIndex
                val isToShowSessionHistory = (theme.state.value as SessionDetailsUiState).isToShowSessionHistory
                val isSwordChatEnabled = (theme.state.value as SessionDetailsUiState).isSwordChatEnabled
                val updateChanged = composer.changedInstance(theme)
                var onUpdateExercisePerformed = composer.rememberedValue()
                if (updateChanged || onUpdateExercisePerformed === Composer.Empty) {
                    onUpdateExercisePerformed = DispatchFunction0(theme, 7)
                    composer.updateRememberedValue(onUpdateExercisePerformed)
                }
                // Each rememberedValue call reads the next slot, so the update handler and the
                // copy handler sit in two slots in this order; removing or swapping one shifts
                // which cached value the other gets.
                val copyChanged = composer.changedInstance(theme)
                var onCopyExercisePerformed = composer.rememberedValue()
                if (copyChanged || onCopyExercisePerformed === Composer.Empty) {
                    onCopyExercisePerformed = CleanupAction(theme, 3)
                    composer.updateRememberedValue(onCopyExercisePerformed)
                }
                drawExerciseActions(
                    selectedExercise = selectedExerciseResultsSet,
                    setIndex = selectedExerciseSetIndex,
                    isToShowSessionHistory = isToShowSessionHistory,
                    isSwordChatEnabled = isSwordChatEnabled,
                    onUpdateExercisePerformed = onUpdateExercisePerformed as () -> Unit,
                    onCopyExercisePerformed = onCopyExercisePerformed as () -> Unit,
                    composer = composer,
                    changed = 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Every kind outside 0 to 9, including negative ones, lands here and needs an
            // AssessmentSession target.
            val theme = target as AssessmentSession
            AssessmentSessionDetails(models = theme, composer = o1 as Composer, changed = PermissionEffects.spreadBits(1))
            Unit
        }
    }
}
