package app.login.state;

import app.textfield.TextFieldValidationState;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Captures DescriptionsList's arguments and replays them on each invoke; the incoming Integer is
 * unboxed but its value does not affect the call.
 */
public final class LoginScreenLambda implements iK.o {
    public final h1.k_2 sheetState;
    public final v0.F_2 layout;
    public final boolean enabled;
    public final List items;
    public final List errors;
    public final boolean isLoading;
    public final l1.B_2 state;
    public final TextFieldValidationState account;
    public final iK.k_2 onLogin;
    public final iK.k_2 onRegister;
    public final iK.k_2 onForgot;
    public final Function0 onBack;

    /**
     * The last int parameter is not stored.
     */
    public LoginScreenLambda(h1.k_2 modifier2, v0.F_2 lazyListState, boolean z, List list, List list2, boolean z2, l1.B_2 sessionRepository, TextFieldValidationState account, iK.k_2 function1, iK.k_2 function12, iK.k_2 function13, Function0 function0, int i) {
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
        S0.o function2 = (S0.o) obj;
        ((Integer) obj2).intValue();
        int i = 1;
        // 1572864 is 0x180000, so OR-ing bit 1 gives 1572865 (0x180001) before conversion.
        int orDefault = Bp.h_2.j(i | 1572864);
        PainDescriptionsScreenKt.DescriptionsList(this.sheetState, this.layout, this.enabled, this.items, this.errors, this.isLoading, this.state, this.account, this.onLogin, this.onRegister, this.onForgot, this.onBack, function2, (int) orDefault);
        return SJ.F_2.a;
    }
}
