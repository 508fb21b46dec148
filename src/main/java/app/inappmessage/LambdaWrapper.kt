/*
 * Packs several Compose callbacks and one list-item handler into a single two-argument function
 * object, with kind choosing the body and first and second holding the captured values. invoke
 * casts the captured values and its own two arguments to whatever the chosen branch needs, so a
 * kind paired with the wrong captures throws ClassCastException only when it is called. For the
 * composable kinds, arg1 is the Composer and arg2 the changed flags; kind 3 instead takes a
 * Boolean and a list index.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.inappmessage

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.home.content.HomeContent
import app.home.viewmodel.ContentLayout
import app.home.viewmodel.HomeViewModel
import app.navigation18.ActivityNavigationObserver
import app.programselection.programSelectionViewBinder
import app.reminders2.NotifyMeOptionsCoordinator
import app.routes.deepLink18_1RouteRegistration
import app.textfield.BottomSheetState
import app.ui.composables.CustomClickableTextState
import com.talratix.guarda.program.transition.ui.ProgramTransitionScreens
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import dashboard.home.datafactory.HomeDataUiState
import ui.audioselection.AudioSelectionRoute
import ui.audioselection.AudioSelectionViewModel

// Several callbacks share this class; [kind] selects which one runs.
internal class LambdaWrapper(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function2<Any?, Any?, Unit> {
    // The second argument is not used.
    constructor(first: Any, ignored: Int, kind: Int, second: Any) : this(kind, first, second)

    /**
     * The casts are unchecked for generic types such as ArrayList and the function type, so a
     * wrong element type fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
    ) {
        when (kind) {
            0 ->
                run {
                    val navController = first as NavController
                    val backStackEntry = second as NavBackStackEntry
                    val composer = arg1 as Composer
                    val changed = arg2 as Int
                    // The body runs unless the low two bits of changed equal 2 and the composer
                    // allows skipping: changed 0 gives 0, not 2, so it runs; changed 6 gives 2, so
                    // it may skip.
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        val navControllerChanged = composer.changed(navController)
                        // The remembered GetStarted value is reused across recompositions and
                        // rebuilt only when navController differs from last time or nothing has
                        // been remembered yet.
                        var activityMap = composer.rememberedValue()
                        if (navControllerChanged || activityMap === Composer.Empty) {
                            activityMap = GetStarted(navController, 0)
                            composer.updateRememberedValue(activityMap)
                        }
                        // A missing arguments bundle or key falls back to SESSION_TIME, but a
                        // stored name that matches no NotifyMeTimeOption makes valueOf throw
                        // IllegalArgumentException.
                        NotifyMeOptionsCoordinator.showNotifyMeOptionsScreen(
                            activityMap = activityMap as Function1<*, *>,
                            notifyMeTimeOption =
                                NotifyMeTimeOption.valueOf(
                                    backStackEntry.arguments
                                        ?.getString("notifyMeOptionSelected")
                                        ?: NotifyMeTimeOption.SESSION_TIME.name,
                                ),
                            composer,
                            0,
                        )
                    } else {
                        // Skipping leaves the output from the previous composition of this group
                        // in place.
                        composer.skipToGroupEnd()
                    }
                }
            // Kinds 1, 2 and 6 and the else branch ignore arg2 and always pass
            // updateChangedFlags(1) as their changed value.
            1 ->
                AudioSelectionRoute(
                    first as ActivityNavigationObserver,
                    second as AudioSelectionViewModel,
                    arg1 as Composer,
                    updateChangedFlags(1),
                )
            2 ->
                deepLink18_1RouteRegistration(
                    first as NavController,
                    second as ActivityNavigationObserver,
                    arg1 as Composer,
                    updateChangedFlags(1),
                )
            // Not composable: it collapses the sheet, then updates and notifies the item at index,
            // and an index outside items throws IndexOutOfBoundsException.
            3 ->
                run {
                    val bottomSheetState = first as BottomSheetState
                    val items = second as ArrayList<CustomClickableTextState>
                    val checked = arg1 as Boolean
                    val index = arg2 as Int
                    bottomSheetState.setExpanded(false)
                    items[index].setChecked(checked)
                    items[index].notifyChanged()
                }
            4 ->
                run {
                    val composer = arg1 as Composer
                    val changed = arg2 as Int
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        // HomeContent, built from the captured state and view model, is wrapped in
                        // a composableLambda tied to this composer and passed to ContentLayout
                        // with both sizes at 0.
                        ContentLayout(
                            0.0f,
                            0.0f,
                            composableLambda(
                                composer,
                                -513556987,
                                true,
                                HomeContent(first as HomeDataUiState, second as HomeViewModel),
                            ),
                            composer,
                            384,
                            3,
                        )
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            // Kind 5, the mood slider's drag, stands in brarolio.TapPointerHandler.
            6 ->
                ProgramTransitionScreens(
                    first as ActivityNavigationObserver,
                    second as ProgramTransitionViewModel,
                    arg1 as Composer,
                    updateChangedFlags(1),
                )
            else ->
                programSelectionViewBinder(
                    first as InteractionSource,
                    second as () -> Unit,
                    arg1 as Composer,
                    updateChangedFlags(1),
                )
        }
    }
}
