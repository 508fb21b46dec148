/*
 * Composable lambda shared by five bodies, each built from four captured objects. caseIndex
 * selects the recover-password form, a pain chart, a setup dialog, the SolbeLia screen or a
 * confirm dialog, and first to fourth are cast to that body's arguments. Case 0 can skip when
 * nothing changed, and it remembers a RecoverPasswordCallbacks built from the screens object so
 * the form gets the same callbacks across recompositions. The other cases call their composable
 * again with the composer they receive and a changed argument fixed in each branch.
 */
package recoverpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import bottomsheet.BottomSheetState;

import plot.PainPerSession;
import plot.Viewport;

import components.CancellableListener;

import app.dialog3.AlertDialogKt;


import app.enrollment5.EnrollmentViewModel;


import app.navigation18.ActivityNavigationObserver;

import app.session.dto.PainValue;

import app.home.cards.PainChartKt;

import app.counter2.SolbeLiaScreenKt;
import app.counter2.SolbeLiaViewModel;

import runtime.State;

import setup.ui.SetupDialogsKt;

import app.ui.textfields.EmailTextFieldState;

import app.progress.UnplannedActivityUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecoverPasswordScreenLambda implements Function2 {
    public RecoverPasswordScreenLambda(EmailTextFieldState emailState, BottomSheetState sheetState, State sheetVisible, ComposableScreens screens) {
        // This constructor always selects case 0 and stores its arguments in the order email
        // state, sheet state, visibility state, screens.
        this.caseIndex = 0;
        this.first = emailState;
        this.second = sheetState;
        this.third = sheetVisible;
        this.fourth = screens;
    }

    /**
     * caseIndex comes from the last int. Cases 1 to 4 build their changed argument from constants
     * in invoke, not from either int.
     */
    public RecoverPasswordScreenLambda(Object o1, Object o2, Object o3, Object o4, int i, int i1) {
        this.caseIndex = i1;
        this.first = o1;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    @Override
    public final Object invoke(Object v, Object o) {
        switch (caseIndex) {
            case 0: {
                EmailTextFieldState emailState = (EmailTextFieldState) this.first;
                BottomSheetState sheetState = (BottomSheetState) this.second;
                State s = (State) this.third;
                ComposableScreens r = (ComposableScreens) this.fourth;
                Composer o2 = (Composer) v;
                int n = (int) o;
                // Low two bits of n equal to 2 report unchanged arguments. When the composer
                // declines to execute, the form is skipped through skipToGroupEnd.
                if (o2.shouldExecute((n & 0x3) != 0x2, n & 1)) {
                    // RecoverPasswordCallbacks is recreated when the screens instance changes, or
                    // when the slot still holds EMPTY on first composition. Otherwise the
                    // remembered instance is reused.
                    boolean c2 = (o2.changedInstance(r));
                    Object o3 = o2.rememberedValue();
                    if (c2 || o3 == Composer.Companion.EMPTY) {
                        o3 = new RecoverPasswordCallbacks(r);
                        o2.updateRememberedValue(o3);
                    }
                    // The form receives the three state objects and the remembered callbacks, with
                    // a fixed value as its changed argument.
                    RecoverPasswordScreenKt.RecoverPasswordForm(emailState, sheetState,
                            s, (Function2) o3, o2, 3072);
                } else {
                    o2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PainValue value = (PainValue) this.first;
                // second must be an Integer or null, and PainChart receives it boxed as stored.
                Integer i = (Integer) this.second;
                Viewport v1 = (Viewport) this.third;
                PainPerSession r = (PainPerSession) this.fourth;
                Composer o1 = (Composer) v;
                int i3 = ((Integer) o).intValue();
                PainChartKt.PainChart(value, i, v1, r, o1, RecomposeScopeImplKt.updateChangedFlags(0x1001));
                return Unit.INSTANCE;
            }
            case 2: {
                UnplannedActivityUiState uiState = (UnplannedActivityUiState) this.first;
                Function0 back = (Function0) this.second;
                CancellableListener listener;
                listener = (CancellableListener) this.third;
                Function0 Function0 = (Function0) this.fourth;
                Composer o3 = (Composer) v;
                int i3 = ((Integer) o).intValue();
                SetupDialogsKt.SetupDialog(uiState, back, listener, Function0, o3, RecomposeScopeImplKt.updateChangedFlags(0x1));
                return Unit.INSTANCE;
            }
            case 3: {
                EnrollmentViewModel enrollmentViewModel = (EnrollmentViewModel) this.first;
                ActivityNavigationObserver navigationHandler = (ActivityNavigationObserver) this.second;
                Function0 exerciseListFn = (Function0) this.third;
                SolbeLiaViewModel viewModel = (SolbeLiaViewModel) this.fourth;
                Composer o3 = (Composer) v;
                int i3 = ((Integer) o).intValue();
                int j = RecomposeScopeImplKt.updateChangedFlags(0x1);
                SolbeLiaScreenKt
                        .SolbeLiaScreen(enrollmentViewModel, navigationHandler, exerciseListFn, viewModel, o3, j);
                return Unit.INSTANCE;
            }
            // Any caseIndex other than 0 to 3 ends here. first must then be a String and the
            // others a Function0, a ComposableLambda and a Function0 in that order.
            default: {
                String startRoute = (String) this.first;
                Function0 secondRoute = (Function0) this.second;
                ComposableLambda r1 = (ComposableLambda) this.third;
                Function0 m0_ = (Function0) this.fourth;
                Composer o3 = (Composer) v;
                int i3 = ((Integer) o).intValue();
                int j = RecomposeScopeImplKt.updateChangedFlags(0xC01);
                AlertDialogKt.ConfirmDialog(startRoute, secondRoute, r1, m0_, o3, j);
                return Unit.INSTANCE;
            }
        }
    }

    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
}
