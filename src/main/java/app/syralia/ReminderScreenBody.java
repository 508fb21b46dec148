/*
 * Renders the wizard screen for a QuaviTixViewModel inside a Compose composition. Each invoke
 * reads the view model's current state and builds or reuses five callbacks that forward to view
 * model methods. It then hands those callbacks, a size modifier and the list state to
 * WizardScreen. Each callback lives in the composer's remembered slots and is rebuilt only when
 * the view model (or, for the finish callback, onFinish) is reported as changed, so recompositions
 * with the same inputs pass the same callback instances. When the changed flags allow it, the
 * whole group is skipped.
 */
package app.syralia;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.dimens11.Dimens;

import kotlin.jvm.functions.Function0;

import app.quavitix.QuaviTixUiState;
import app.quavitix.QuaviTixViewModel;

import app.reminders2.ReminderLambda;

import app.navigation12.BaseStateViewModel;

import app.chat.ui.WizardScreenKt;

/**
 * Acts as a two-argument Compose lambda taking the Composer and the changed bit mask; all four
 * fields are fixed at construction and read on every invoke.
 */
public final class ReminderScreenBody implements Function2 {
    public final boolean fullscreen;
    public final QuaviTixViewModel viewModel;
    public final LazyListState modifier;
    public final Function0 onFinish;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        // The first argument is false only when the low two bits of i equal 2 (for example i = 6
        // gives 6 & 3 = 2), and the lowest bit is passed as the second argument; when
        // shouldExecute returns false the else branch skips the group.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier screenModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // When not fullscreen, the base modifier is wrapped with j and g using
            // Dimens.spacingXs. When fullscreen, SizeKt.fillMaxSize(Modifier.Companion, 1.0F) is used unchanged.
            if (!this.fullscreen) {
                screenModifier = t0.m0_2.g(t0.q0_2.j(screenModifier, 0.0f, Dimens.spacingXs, 0.0f, 0.0f, 13));
            }
            BaseStateViewModel viewModel = this.viewModel;
            // This state value is read once per invoke and passed to WizardScreen; none of the
            // remembered callbacks capture it.
            QuaviTixUiState state = (QuaviTixUiState) viewModel.state.getValue();
            // Each remember block follows the same order: call composer.changed, read the next
            // remembered slot, and create and store a new callback only if the view model changed
            // or the slot is still empty. The slots are read by position, so these blocks must
            // keep their order between compositions.
            boolean progressChanged = composer.changed(viewModel);
            Object onProgressChange = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (progressChanged || onProgressChange == emptySlot) {
                // Bound to updateCurrentProgress with arity 1, so WizardScreen reports the new
                // progress index as its single argument.
                onProgressChange = new WizardIndexAdapter(1, viewModel, QuaviTixViewModel.class, "updateCurrentProgress", "updateCurrentProgress(I)V", 0);
                composer.updateRememberedValue(onProgressChange);
            }
            Function1 onProgress = (Function1) (pK.g_2) onProgressChange;
            boolean remindersChanged = composer.changed(viewModel);
            Object onOpenReminders = composer.rememberedValue();
            if (remindersChanged || onOpenReminders == emptySlot) {
                // Bound to navigateToReminders with arity 0 and cast to Function0, so WizardScreen
                // calls it with no arguments.
                OpenRemindersAction openReminders = new OpenRemindersAction(0, viewModel, QuaviTixViewModel.class, "navigateToReminders",
                        "navigateToReminders(Lcom/talratix/guarda/reminders/ui/navigation/RemindersNavOrigin;)V", 0);
                composer.updateRememberedValue(openReminders);
                onOpenReminders = openReminders;
            }
            Function0 openRemindersAction = (Function0) onOpenReminders;
            boolean topBarChanged = composer.changed(viewModel);
            Object onTopBarVisibility = composer.rememberedValue();
            if (topBarChanged || onTopBarVisibility == emptySlot) {
                // Bound to updateTopBarVisibility with arity 1; WizardScreen passes the visibility
                // boolean.
                UpdateWizardFlag updateTopBar = new UpdateWizardFlag(1, viewModel, QuaviTixViewModel.class, "updateTopBarVisibility", "updateTopBarVisibility(Z)V", 0);
                composer.updateRememberedValue(updateTopBar);
                onTopBarVisibility = updateTopBar;
            }
            Function1 topBarVisibilityAction = (Function1) (pK.g_2) onTopBarVisibility;
            boolean videoChanged = composer.changed(viewModel);
            Object onVideoCompleted = composer.rememberedValue();
            if (videoChanged || onVideoCompleted == emptySlot) {
                // Bound to onPTVideoCompleted with arity 0.
                TrackVideoCompleted videoCompleted = new TrackVideoCompleted(0, viewModel, QuaviTixViewModel.class, "onPTVideoCompleted", "onPTVideoCompleted()V", 0);
                composer.updateRememberedValue(videoCompleted);
                onVideoCompleted = videoCompleted;
            }
            Function0 videoCompletedAction = (Function0) (pK.g_2) onVideoCompleted;
            boolean viewModelChanged = composer.changed(viewModel);
            Function0 onFinish = this.onFinish;
            // The non-short-circuit | makes sure changedInstance is always called, keeping the
            // composer's slot reads in step even when the view model already changed.
            boolean finishChanged = viewModelChanged | composer.changedInstance(onFinish);
            Object onFinishClick = composer.rememberedValue();
            if (finishChanged || onFinishClick == emptySlot) {
                // The finish callback captures both onFinish and the view model and is cast to
                // Function1, so WizardScreen calls it with one argument.
                onFinishClick = new ReminderLambda(3, onFinish, viewModel);
                composer.updateRememberedValue(onFinishClick);
            }
            Function1 finishAction = (Function1) onFinishClick;
            // this.modifier, the LazyListState from the constructor, is passed separately from
            // screenModifier. The two are not interchangeable.
            WizardScreenKt.WizardScreen(screenModifier, state, this.modifier, onProgress, openRemindersAction, topBarVisibilityAction, videoCompletedAction, finishAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The LazyListState argument is stored in the field named modifier.
     */
    public ReminderScreenBody(boolean z, QuaviTixViewModel quaviTixViewModel, LazyListState listState, Function0 function0) {
        this.fullscreen = z;
        this.viewModel = quaviTixViewModel;
        this.modifier = listState;
        this.onFinish = function0;
    }
}
