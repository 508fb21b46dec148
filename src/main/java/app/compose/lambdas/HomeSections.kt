/*
 * Renders the home list and the home modal layer against the raw Composer, using hand-built change
 * bits, remembered slots and restart groups. HomeList reads the current HomeUiState, the colors
 * and the Context, and derives a remembered isListScrolled State from the LazyListState. It
 * remembers a HomeLazyColumnContent, rebuilt only when an input changed, and passes it with the
 * list state to v0.e_2.b. HomeModal switches on the view model's modal component to show either
 * the set-reminders dialog or the available pelvic session sheet, wiring their buttons to the
 * nested action classes. Both functions end by storing a block built from their arguments in the
 * object returned by Z(), when there is one.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambdas

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import Al.a_2
import app.analytics6.AnalyticsTracker
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.talratix.guarda.common.ui.utils.dialog.ModalComponentType
import com.talratix.guarda.dashboard.home.logic.sections.HomeSection
import com.talratix.guarda.reminders.ui.navigation.RemindersNavOrigin
import flowupdates.StateUpdates
import hometabs.HomeTabScope
import app.home.viewmodel.HomeColors
import app.home.viewmodel.HomeViewModel
import homeviewmodel.StartPelvicSessionBlock
import kotlin.jvm.functions.Function0
import liststate.ListStateCalculation
import pelvicsheet.PelvicSessionSheets
import recompose.RecomposeBlock
import reminders.RemindersDialogs
class HomeSections : HomeSectionsRenderer {

    @Suppress("UNCHECKED_CAST")
    override fun HomeList(
        tabScope: HomeTabScope,
        viewModel: HomeViewModel,
        lazyListState: LazyListState,
        homeTabPosition: Int,
        onHomeTabPositionChange: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(1141739685)
        // Each argument sets one of two bits, the larger one when the composer reports a change: 4
        // or 2 for tabScope, 256 or 128 for viewModel, 2048 or 1024 for lazyListState, and 16384
        // or 8192 for homeTabPosition. onHomeTabPositionChange is not checked.
        val dirty = changed or (if (restartComposer.changed(tabScope)) 4 else 2) or
            (if (restartComposer.changed(viewModel)) 256 else 128) or
            (if (restartComposer.changedInstance(lazyListState)) 2048 else 1024) or
            (if (restartComposer.changed(homeTabPosition)) 16384 else 8192)
        // 0x2493 keeps the values 1, 2, 16, 128, 1024 and 8192, and 9362 is 16+2+128+1024+8192.
        // With changed = 16 and no reported change, dirty masks to 9362 and the first argument is
        // false. A reported change swaps a low bit for its higher one: a changed tabScope gives
        // 9364, masked to 9360, so the body runs. With changed = 0, bit 16 is missing and the
        // result is always true.
        if (restartComposer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            // The UI state is read once and handed on whole; changed(uiState) below decides
            // whether the list content is rebuilt.
            val uiState = viewModel.homeStateHolder.uiState().value
            val context = restartComposer.consume(AndroidCompositionLocals_androidKt.b_6) as Context
            val primaryColor = HomeColors.primary(false, restartComposer, 1)
            val secondaryColor = HomeColors.secondary(false, restartComposer, 1)
            // The scroll State is rebuilt on first composition or when the value from
            // lazyListState.i.b() differs from the one stored last time. Otherwise the remembered
            // State is reused.
            val scrollChanged = restartComposer.changed(lazyListState.i.b())
            var scrolledState = restartComposer.rememberedValue()
            val empty = Composer.Empty
            if (scrollChanged || scrolledState === empty) {
                scrolledState = a_2.j(ListStateCalculation(lazyListState, 4))
                restartComposer.updateRememberedValue(scrolledState)
            }
            // HomeLazyColumnContent receives the State itself, not its current value.
            val isListScrolled = scrolledState as State<Boolean>
            val fillModifier = Modifier.fillMaxSize()
            // The list content is rebuilt only when one of its inputs changed.
            val contentChanged = restartComposer.changed(uiState) or restartComposer.changedInstance(isListScrolled) or
                // Masking with 0xe000 keeps homeTabPosition's bits 13–15. The comparison is true
                // for 16384, set when restartComposer.changed(homeTabPosition) returned true, and false
                // for 8192.
                restartComposer.changed(viewModel) or ((dirty and 0xe000) == 16384) or
                restartComposer.changed(primaryColor) or restartComposer.changed(secondaryColor) or
                restartComposer.changed(context) or restartComposer.changed(tabScope)
            // A rebuilt HomeLazyColumnContent is stored in the slot, so later compositions get it
            // back until an input changes again.
            var content = restartComposer.rememberedValue()
            if (contentChanged || content === empty) {
                val lazyContent = HomeLazyColumnContent(
                    uiState, viewModel, isListScrolled, homeTabPosition, primaryColor, secondaryColor, context,
                    tabScope
                )
                restartComposer.updateRememberedValue(lazyContent)
                content = lazyContent
            }
            // (dirty shr 6) and 0x70 moves lazyListState's bit down, so 2048 becomes 32 and 1024
            // becomes 16. viewModel's 256 or 128 become 4 or 2 and are masked off.
            v0.e_2.b(
                fillModifier, lazyListState, null, false, null, null, null, false, null,
                content as Function1<Any?, Any?>, restartComposer, (dirty shr 6) and 0x70, 508
            )
        } else {
            restartComposer.skipToGroupEnd()
        }
        // When Z() returns non-null, its d field gets a HomeListRestartBlock holding this object,
        // the five value arguments and the caller's changed value rather than dirty.
        val scope = restartComposer.Z()
        if (scope != null) {
            scope.d = HomeListRestartBlock(
                this, tabScope, viewModel, lazyListState, homeTabPosition, onHomeTabPositionChange, changed
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun HomeModal(viewModel: HomeViewModel, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-495399560)
        // Only viewModel is checked, and only when the caller's changed has neither 2 nor 4 set.
        // For example, changed 0 with an unchanged viewModel gives 2, and (2 and 3) == 2 makes the
        // first argument false.
        val dirty = if ((changed and 6) == 0) {
            (if (restartComposer.changed(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if (restartComposer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val modal = viewModel.modalComponent.value
            val empty = Composer.Empty
            // Each branch, the else branch included, calls startReplaceGroup with its own key and
            // then X(false).
            when (modal) {
                ModalComponentType.SET_REMINDERS_DIALOG -> {
                    restartComposer.startReplaceGroup(662398897)
                    val remindersDialog = viewModel.remindersDialog
                    // Each callback makes its own changed(viewModel) call, because each call
                    // compares against its own stored slot. A different view model rebuilds every
                    // reference in the branch.
                    val confirmChanged = restartComposer.changed(viewModel)
                    var onConfirm = restartComposer.rememberedValue()
                    if (confirmChanged || onConfirm === empty) {
                        val reference = SetRemindersConfirmAction(
                            0, viewModel, HomeViewModel::class.java, "onSetRemindersDialogConfirmButtonClick",
                            "onSetRemindersDialogConfirmButtonClick()V", 0
                        )
                        restartComposer.updateRememberedValue(reference)
                        onConfirm = reference
                    }
                    val dismissChanged = restartComposer.changed(viewModel)
                    var onDismiss = restartComposer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        val reference = SetRemindersDismissAction(
                            0, viewModel, HomeViewModel::class.java, "onSetRemindersDialogDismissButtonClick",
                            "onSetRemindersDialogDismissButtonClick()V", 0
                        )
                        restartComposer.updateRememberedValue(reference)
                        onDismiss = reference
                    }
                    RemindersDialogs.SetRemindersDialog(
                        remindersDialog, onConfirm as Function0<Unit>, onDismiss as Function0<Unit>,
                        restartComposer, 0
                    )
                    restartComposer.X(false)
                }
                ModalComponentType.AVAILABLE_PELVIC_SESSION -> {
                    restartComposer.startReplaceGroup(-940094424)
                    // Only the sheet's visible flag is passed. The three callbacks follow the same
                    // remember pattern as the dialog's.
                    val sheetVisible = viewModel.pelvicSessionSheet.visible.value
                    val openedChanged = restartComposer.changed(viewModel)
                    var onOpened = restartComposer.rememberedValue()
                    if (openedChanged || onOpened === empty) {
                        val reference = PelvicSessionUnlockedAction(
                            0, viewModel, HomeViewModel::class.java, "onAvailablePelvicSessionBottomSheetOpened",
                            "onAvailablePelvicSessionBottomSheetOpened()V", 0
                        )
                        restartComposer.updateRememberedValue(reference)
                        onOpened = reference
                    }
                    val startChanged = restartComposer.changed(viewModel)
                    var onStart = restartComposer.rememberedValue()
                    if (startChanged || onStart === empty) {
                        val reference = PelvicSessionStartAction(
                            0, viewModel, HomeViewModel::class.java,
                            "onAvailablePelvicSessionBottomSheetStartSession",
                            "onAvailablePelvicSessionBottomSheetStartSession()V", 0
                        )
                        restartComposer.updateRememberedValue(reference)
                        onStart = reference
                    }
                    val closedChanged = restartComposer.changed(viewModel)
                    var onClosed = restartComposer.rememberedValue()
                    if (closedChanged || onClosed === empty) {
                        val reference = PelvicSessionDismissAction(
                            0, viewModel, HomeViewModel::class.java, "onAvailablePelvicSessionBottomSheetClosed",
                            "onAvailablePelvicSessionBottomSheetClosed()V", 0
                        )
                        restartComposer.updateRememberedValue(reference)
                        onClosed = reference
                    }
                    PelvicSessionSheets.AvailablePelvicSessionBottomSheet(
                        sheetVisible, onOpened as Function0<Unit>, onStart as Function0<Unit>,
                        onClosed as Function0<Unit>, restartComposer, 0
                    )
                    restartComposer.X(false)
                }
                else -> {
                    restartComposer.startReplaceGroup(662426684)
                    restartComposer.X(false)
                }
            }
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.Z()
        if (scope != null) {
            scope.d = RecomposeBlock(this, changed, 2, viewModel)
        }
    }

    /**
     * Both reminders buttons set remindersDialogAnswered to true first; confirm then opens
     * reminders with the POP_UP origin.
     */
    class SetRemindersConfirmAction(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

        override fun invoke(): Any? {
            val viewModel = receiver as HomeViewModel
            viewModel.preferences.remindersDialogAnswered = true
            viewModel.openReminders(RemindersNavOrigin.POP_UP)
            return Unit
        }
    }

    /**
     * Sets the same answered flag as confirm, then asks homeStateHolder to dismiss the modal.
     */
    class SetRemindersDismissAction(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

        override fun invoke(): Any? {
            val viewModel = receiver as HomeViewModel
            viewModel.preferences.remindersDialogAnswered = true
            viewModel.homeStateHolder.dismissModal()
            return Unit
        }
    }

    /**
     * Sets pendingPelvicUnlockSheet to false through StateUpdates.update, then logs the unlock
     * event. It does not change the sheet's visibility.
     */
    class PelvicSessionUnlockedAction(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

        override fun invoke(): Any? {
            val viewModel = receiver as HomeViewModel
            StateUpdates.update(viewModel, viewModel.sessionStore.pendingPelvicUnlockSheet, false)
            AnalyticsTracker.trackEvent(
                viewModel.homeAnalytics.tracker, "MA_pelvic_session_unlocked", "Home", null, null, null, 28
            )
            return Unit
        }
    }

    class PelvicSessionStartAction(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

        override fun invoke(): Any? {
            val viewModel = receiver as HomeViewModel
            AnalyticsTracker.trackEvent(
                viewModel.homeAnalytics.tracker, "MA_pelvic_session_unlocked_session_start", "Home", null, null,
                null, 28
            )
            viewModel.pelvicSessionSheet.setVisible(false)
            // Takes the first AvailablePelvicSession in the current sections. Only when one exists
            // is StartPelvicSessionBlock handed to rL.f_2.c; without one, the action only logs and
            // hides the sheet.
            val section = viewModel.homeStateHolder.uiState().value.sections
                .firstOrNull { it is HomeSection.AvailablePelvicSession }
            if (section != null) {
                rL.f_2.c(
                    androidx.lifecycle.W_2.a(viewModel), null, null,
                    StartPelvicSessionBlock(viewModel, section, null), 3
                )
            }
            return Unit
        }
    }

    /**
     * Logs the dismiss event and hides the sheet, looking up no section, unlike the start action.
     */
    class PelvicSessionDismissAction(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

        override fun invoke(): Any? {
            val viewModel = receiver as HomeViewModel
            AnalyticsTracker.trackEvent(
                viewModel.homeAnalytics.tracker, "MA_pelvic_session_unlocked_dismiss", "Home", null, null, null, 28
            )
            viewModel.pelvicSessionSheet.setVisible(false)
            return Unit
        }
    }
}
