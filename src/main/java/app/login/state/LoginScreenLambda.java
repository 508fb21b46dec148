/*
 * Deferred composable call that captures every argument of
 * PainDescriptionsScreenKt.DescriptionsList at construction and replays it when Compose invokes
 * the lambda with a Composer and an int. The incoming int is unboxed but discarded, and the change
 * flags passed on are built from a fixed constant, so each invocation renders with the same
 * captured values.
 */
package app.login.state;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.textfield.TextFieldValidationState;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LoginScreenLambda implements Function2 {
    public final Modifier sheetState;
    public final LazyListState layout;
    public final boolean enabled;
    public final List items;
    public final List errors;
    public final boolean isLoading;
    public final l1.B_2 state;
    public final TextFieldValidationState account;
    public final Function1 onLogin;
    public final Function1 onRegister;
    public final Function1 onForgot;
    public final Function0 onBack;

    public LoginScreenLambda(Modifier modifier2, LazyListState lazyListState, boolean z, List list, List list2, boolean z2, l1.B_2 sessionRepository, TextFieldValidationState account, Function1 function1, Function1 function12, Function1 function13, Function0 function0, int i) {
        this.sheetState = modifier2;
        this.layout = lazyListState;
        this.enabled = z;
        this.items = list;
        this.errors = list2;
        this.isLoading = z2;
        this.state = sessionRepository;
        this.account = account;
        this.onLogin = function1;
        this.onRegister = function12;
        this.onForgot = function13;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = 1;
        // The flag word is 1 ORed into a fixed constant, so it depends neither on the caller's int
        // nor on any field before it passes through updateChangedFlags.
        int orDefault = RecomposeScopeImplKt.updateChangedFlags(i | 1572864);
        // Arguments are positional, and several share a type (booleans, Lists, three Function1s),
        // so a reordering here or in DescriptionsList would still compile; the Composer comes just
        // before the flag word.
        PainDescriptionsScreenKt.DescriptionsList(this.sheetState, this.layout, this.enabled, this.items, this.errors, this.isLoading, this.state, this.account, this.onLogin, this.onRegister, this.onForgot, this.onBack, function2, (int) orDefault);
        return Unit.INSTANCE;
    }
}
