package app.profile.edit;

import S0.B1_2;
import S0.o$a_2$a;
import S0.r0_2;
import S0.t0_2;

import android.content.Context;

import app.ui.components4.AnimatedSlot;

import app.callbacks2.LambdaDispatcher2;

import editprofile.EditProfileScreenKt;
import editprofile.EditProfileViewModel;

import app.workout.feedback.IntCallbackForwarder;

import kotlin.jvm.functions.Function0;

import app.pair.ClearFocusOnTapKt;
import app.pair.ModifierExtKt;

import app.navigation2.NavigationActionReference;

import sessionsetup.SetupActionFunction;

import t0.E0_2;

import v0.F_2;

/**
 * Draws the header and the edit-profile form, wiring view model, context, focus state and status
 * into stored callbacks.
 */
public final class EditProfileRoute implements iK.o {
    public final EditProfileViewModel viewModel;
    public final Context context;
    public final l1.p_2 state;
    public final F_2 formState;
    public final t0_2 visibility;
    public final r0_2 statusHolder;

    public EditProfileRoute(EditProfileViewModel viewModel, Context context, l1.p_2 state, F_2 formState, t0_2 visibility, r0_2 statusHolder) {
        this.viewModel = viewModel;
        this.context = context;
        this.state = state;
        this.formState = formState;
        this.visibility = visibility;
        this.statusHolder = statusHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        int changed = (Integer) p2;
        // When r returns false, neither header nor form is drawn and H is called instead.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            EditProfileViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.C(viewModel);
            Object viewModelAction = composer.z();
            o$a_2$a empty = S0.o.a_2.a;
            // The header action is rebuilt when the view model changes, so it never targets an old
            // instance.
            if (viewModelChanged || viewModelAction == empty) {
                viewModelAction = new NavigationActionReference(viewModel, 2);
                composer.s(viewModelAction);
            }
            Function0 function = (Function0) (pK.g_2) viewModelAction;
            Context context = this.context;
            boolean contextChanged = composer.C(context);
            Object contextAction = composer.z();
            // The context action follows the same rule, keyed on the context.
            if (contextChanged || contextAction == empty) {
                contextAction = new SetupActionFunction(context, 2);
                composer.s(contextAction);
            }
            AnimatedSlot.AppHeader(null, null, null, function, null, null, (Function0) contextAction, null, composer, 0, 439);
            h1.k_2 paddedModifier = ModifierExtKt.actionBarPadding(E0_2.c);
            Object focusCallback = composer.z();
            B1_2 visibility = this.visibility;
            // Built only when nothing is stored yet, not keyed on visibility, so later calls keep
            // the first captured visibility.
            if (focusCallback == empty) {
                focusCallback = new LambdaDispatcher2(visibility, 5);
                composer.s(focusCallback);
            }
            h1.k_2 focusModifier = l1.d_2.a(paddedModifier, (iK.k_2) focusCallback);
            l1.p_2 state = this.state;
            // Tapping clears focus through the same state that is passed to the form.
            h1.k_2 formModifier = ClearFocusOnTapKt.clearFocusOnTap(focusModifier, state);
            // Read on each call, so the form gets the current visibility.
            boolean visible = (Boolean) visibility.getValue();
            r0_2 statusHolder = this.statusHolder;
            int status = statusHolder.s();
            Object statusAction = composer.z();
            // Also built only once, holding the first statusHolder seen.
            if (statusAction == empty) {
                statusAction = new IntCallbackForwarder(statusHolder, 1);
                composer.s(statusAction);
            }
            iK.k_2 statusCallback = (iK.k_2) statusAction;
            EditProfileScreenKt.EditProfileForm(formModifier, formState, viewModel, state, visible, status, statusCallback, composer, 1572864);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
