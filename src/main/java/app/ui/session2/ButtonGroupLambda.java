/*
 * Restart block shared by four screens. The kind value set at construction decides which
 * composable invoke runs. The four Object slots are cast to that screen's argument types, so the
 * caller must fill them in the order the matching branch expects. Each branch passes
 * updateChangedFlags(1) as its flags and returns Unit.
 */
package app.ui.session2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.FunctionBase;

import function.Function1;


import kotlin.jvm.functions.Function0;

import modal.ModalComponentState;

import app.sections.CbtSession;

import app.tutorial.LorraLiaTutorialUiState;

import lorralia.tutorial.TutorialScreenKt;

import app.enrollment5.EnrollmentViewModel;

import app.navigation18.ActivityNavigationObserver;

import io.AvailabilityFormsScreenKt;

import io.AvailabilityFormsViewModel;

import app.login.state.PainDescriptionsScreenKt;

import app.login.state.PainDescriptionsViewModel;



public final class ButtonGroupLambda implements Function2 {
    /**
     * The slots first, second, callback and last carry different types in each branch, and the
     * casts in invoke give their meaning for each kind.
     */
    public final Object first;
    public final Object second;
    public final FunctionBase callback;
    public final Object last;
    public final int kind;

    /**
     * The flags parameter is not stored, because every branch builds its flags from the constant
     * 1. A value that does not match the cast for its slot throws ClassCastException only when
     * invoke runs.
     */
    public ButtonGroupLambda(int flags, int kind, FunctionBase callback, Object first, Object second, Object last) {
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.last = last;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0 to 2 select fixed screens, and any other value falls through to default.
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a ModalComponentState, a CbtSession and two Function1 callbacks,
                // which it passes to ReadyModal as onStart and onClose.
                ModalComponentState modalComponentState = (ModalComponentState) this.first;
                CbtSession cbtSession = (CbtSession) this.second;
                Function1 onStart = (Function1) this.callback;
                Function1 onClose = (Function1) this.last;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changedArg unboxed above is discarded, and the flags always come from
                // updateChangedFlags(1).
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SessionComposablesKt.ReadyModal(modalComponentState, cbtSession, onStart, onClose, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 expects the tutorial UI state followed by three Function0 callbacks:
                // previous, next and close.
                LorraLiaTutorialUiState lorraLiaTutorialUiState = (LorraLiaTutorialUiState) this.first;
                Function0 onPrevious = (Function0) this.second;
                Function0 onNext = (Function0) this.callback;
                Function0 onClose = (Function0) this.last;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TutorialScreenKt.TutorialControls(lorraLiaTutorialUiState, onPrevious, onNext, onClose, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 expects the EnrollmentViewModel first and the ActivityNavigationObserver
                // second.
                EnrollmentViewModel enrollmentViewModel = (EnrollmentViewModel) this.first;
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.second;
                Function0 onBack = (Function0) this.callback;
                AvailabilityFormsViewModel availabilityFormsViewModel = (AvailabilityFormsViewModel) this.last;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AvailabilityFormsScreenKt.AvailabilityFormsScreen(enrollmentViewModel, activityNavigationObserver, onBack, availabilityFormsViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // The default branch swaps the order used in kind 2, expecting the observer in
                // first and the EnrollmentViewModel in second. Filling it in kind 2's order fails
                // at the cast.
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.first;
                EnrollmentViewModel enrollmentViewModel = (EnrollmentViewModel) this.second;
                Function0 onBack = (Function0) this.callback;
                PainDescriptionsViewModel painDescriptionsViewModel = (PainDescriptionsViewModel) this.last;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PainDescriptionsScreenKt.PainDescriptionsScreen(activityNavigationObserver, enrollmentViewModel, onBack, painDescriptionsViewModel, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
