package app.syralia;

import app.ui.dimens11.Dimens;

import kotlin.jvm.functions.Function0;

import app.quavitix.QuaviTixUiState;
import app.quavitix.QuaviTixViewModel;

import app.reminders2.ReminderLambda;

import app.navigation12.BaseStateViewModel;

import app.chat.ui.WizardScreenKt;

/**
 * Wires view-model methods into WizardScreen. Each callback has its own cached slot, read in a
 * fixed order, and is rebuilt only when viewModel changes, or onFinish for the last one.
 */
public final class ReminderScreenBody implements iK.o {
    public final boolean fullscreen;
    public final QuaviTixViewModel viewModel;
    public final v0.F_2 modifier;
    public final Function0 onFinish;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        int i = (Integer) changedArg;
        // As in the other bodies, a failed check skips drawing and calls H().
        if (composer.r(i & 1, (i & 3) != 2)) {
            h1.k_2 screenModifier = t0.E0_2.c;
            // When not fullscreen, the base modifier is wrapped with j and g using
            // Dimens.spacingXs. When fullscreen, t0.E0_2.c is used unchanged.
            if (!this.fullscreen) {
                screenModifier = t0.m0_2.g(t0.q0_2.j(screenModifier, 0.0f, Dimens.spacingXs, 0.0f, 0.0f, 13));
            }
            BaseStateViewModel viewModel = this.viewModel;
            QuaviTixUiState state = (QuaviTixUiState) viewModel.state.getValue();
            boolean progressChanged = composer.C(viewModel);
            Object onProgressChange = composer.z();
            S0.o.a_2.a emptySlot = S0.o.a_2.a;
            if (progressChanged || onProgressChange == emptySlot) {
                // The name and signature strings must match the real method. For example,
                // "updateCurrentProgress(I)V" takes one int and returns nothing.
                onProgressChange = new WizardIndexAdapter(1, viewModel, QuaviTixViewModel.class, "updateCurrentProgress", "updateCurrentProgress(I)V", 0);
                composer.s(onProgressChange);
            }
            iK.k_2 onProgress = (iK.k_2) (pK.g_2) onProgressChange;
            boolean remindersChanged = composer.C(viewModel);
            Object onOpenReminders = composer.z();
            if (remindersChanged || onOpenReminders == emptySlot) {
                // The signature string names the full RemindersNavOrigin parameter type. It must
                // change if that type moves.
                OpenRemindersAction openReminders = new OpenRemindersAction(0, viewModel, QuaviTixViewModel.class, "navigateToReminders",
                        "navigateToReminders(Lcom/talratix/guarda/reminders/ui/navigation/RemindersNavOrigin;)V", 0);
                composer.s(openReminders);
                onOpenReminders = openReminders;
            }
            Function0 openRemindersAction = (Function0) onOpenReminders;
            boolean topBarChanged = composer.C(viewModel);
            Object onTopBarVisibility = composer.z();
            if (topBarChanged || onTopBarVisibility == emptySlot) {
                UpdateWizardFlag updateTopBar = new UpdateWizardFlag(1, viewModel, QuaviTixViewModel.class, "updateTopBarVisibility", "updateTopBarVisibility(Z)V", 0);
                composer.s(updateTopBar);
                onTopBarVisibility = updateTopBar;
            }
            iK.k_2 topBarVisibilityAction = (iK.k_2) (pK.g_2) onTopBarVisibility;
            boolean videoChanged = composer.C(viewModel);
            Object onVideoCompleted = composer.z();
            if (videoChanged || onVideoCompleted == emptySlot) {
                TrackVideoCompleted videoCompleted = new TrackVideoCompleted(0, viewModel, QuaviTixViewModel.class, "onPTVideoCompleted", "onPTVideoCompleted()V", 0);
                composer.s(videoCompleted);
                onVideoCompleted = videoCompleted;
            }
            Function0 videoCompletedAction = (Function0) (pK.g_2) onVideoCompleted;
            boolean viewModelChanged = composer.C(viewModel);
            Function0 onFinish = this.onFinish;
            // Both checks run because of the non-short-circuit |. Without the onFinish check, a
            // new onFinish would never reach the cached ReminderLambda.
            boolean finishChanged = viewModelChanged | composer.O(onFinish);
            Object onFinishClick = composer.z();
            if (finishChanged || onFinishClick == emptySlot) {
                onFinishClick = new ReminderLambda(3, onFinish, viewModel);
                composer.s(onFinishClick);
            }
            iK.k_2 finishAction = (iK.k_2) onFinishClick;
            // this.modifier, the v0.F_2 from the constructor, is passed separately from
            // screenModifier. The two are not interchangeable.
            WizardScreenKt.WizardScreen(screenModifier, state, this.modifier, onProgress, openRemindersAction, topBarVisibilityAction, videoCompletedAction, finishAction, composer, 0);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }

    public ReminderScreenBody(boolean z, QuaviTixViewModel quaviTixViewModel, v0.F_2 listState, Function0 function0) {
        this.fullscreen = z;
        this.viewModel = quaviTixViewModel;
        this.modifier = listState;
        this.onFinish = function0;
    }
}
