/*
 * Composable lambda that lays out the edit profile route: an AppHeader whose two actions come from
 * the view model and the context, followed by EditProfileForm. The form's modifier fills the
 * screen, adds action bar padding, goes through l1.d_2.a with a focus callback, and clears focus
 * on taps via the FocusManager. Four values are kept in the composer's memory in a fixed order.
 * The header actions are rebuilt when their source changes, while the focus and status callbacks
 * are created once.
 */
package app.profile.edit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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



public final class EditProfileRoute implements Function2 {
    /**
     * Fields are captured once at construction, and invoke reads them on every composition.
     */
    public final EditProfileViewModel viewModel;
    public final Context context;
    public final FocusManager state;
    public final LazyListState formState;
    public final MutableState visibility;
    public final MutableIntState statusHolder;

    public EditProfileRoute(EditProfileViewModel viewModel, Context context, FocusManager state, LazyListState formState, MutableState visibility, MutableIntState statusHolder) {
        this.viewModel = viewModel;
        this.context = context;
        this.state = state;
        this.formState = formState;
        this.visibility = visibility;
        this.statusHolder = statusHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // When (changed & 3) is 2, for example 6, the composer may skip everything and jump to the
        // group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            EditProfileViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.changed(viewModel);
            Object viewModelAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt as NavigationActionReference variant 2 when the view model instance differs
            // from the remembered one, or when nothing was stored yet.
            if (viewModelChanged || viewModelAction == empty) {
                viewModelAction = new NavigationActionReference(viewModel, 2);
                composer.updateRememberedValue(viewModelAction);
            }
            Function0 function = (Function0) (pK.g_2) viewModelAction;
            Context context = this.context;
            boolean contextChanged = composer.changed(context);
            Object contextAction = composer.rememberedValue();
            // Keyed on the context. A new context yields a new SetupActionFunction, while an
            // unchanged one reuses the stored action.
            if (contextChanged || contextAction == empty) {
                contextAction = new SetupActionFunction(context, 2);
                composer.updateRememberedValue(contextAction);
            }
            // The view model action fills the fourth slot and the context action the seventh. The
            // other slots are null, with 0 and 439 as the trailing ints.
            AnimatedSlot.AppHeader(null, null, null, function, null, null, (Function0) contextAction, null, composer, 0, 439);
            Modifier paddedModifier = ModifierExtKt.actionBarPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
            Object focusCallback = composer.rememberedValue();
            State visibility = this.visibility;
            // No key here, so the LambdaDispatcher2 is created on the first composition only. It
            // keeps referring to the visibility state it captured then.
            if (focusCallback == empty) {
                focusCallback = new LambdaDispatcher2(visibility, 5);
                composer.updateRememberedValue(focusCallback);
            }
            Modifier focusModifier = l1.d_2.a(paddedModifier, (Function1) focusCallback);
            FocusManager state = this.state;
            // clearFocusOnTap is applied to the result of l1.d_2.a, not to paddedModifier
            // directly.
            Modifier formModifier = ClearFocusOnTapKt.clearFocusOnTap(focusModifier, state);
            // Reading the state's value during composition makes Compose recompose this lambda
            // when the value changes. The cast requires a Boolean.
            boolean visible = (Boolean) visibility.getValue();
            MutableIntState statusHolder = this.statusHolder;
            int status = statusHolder.s();
            Object statusAction = composer.rememberedValue();
            // Like the focus callback, this is created once without a key and bound to the
            // statusHolder captured at first composition.
            if (statusAction == empty) {
                statusAction = new IntCallbackForwarder(statusHolder, 1);
                composer.updateRememberedValue(statusAction);
            }
            Function1 statusCallback = (Function1) statusAction;
            // The form receives the current visibility and status as plain values, plus the
            // remembered IntCallbackForwarder over statusHolder. 1572864 is passed as the flags
            // unchanged.
            EditProfileScreenKt.EditProfileForm(formModifier, formState, viewModel, state, visible, status, statusCallback, composer, 1572864);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
