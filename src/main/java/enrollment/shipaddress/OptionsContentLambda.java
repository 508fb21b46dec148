package enrollment.shipaddress;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Calls AddressForm again with the captured modifier, UI state, dismiss callback, the four action
 * callbacks and the enabled flag.
 */
public final class OptionsContentLambda implements iK.o {
    public final h1.k_2 viewModel;
    public final Function0 onDismiss;
    public final ShipAddressUiState options;
    public final iK.k_2 onSecondAction;
    public final iK.k_2 onThirdAction;
    public final iK.k_2 onFinish;
    public final boolean isEnabled;
    public final iK.k_2 onFirstAction;

    public OptionsContentLambda(h1.k_2 modifier2, ShipAddressUiState shipAddressUiState, Function0 kFunction0, iK.k_2 kFunction1, iK.k_2 kFunction11, iK.k_2 kFunction12, boolean z, iK.k_2 kFunction13, int $changedInput) {
        this.viewModel = modifier2;
        this.options = shipAddressUiState;
        this.onDismiss = kFunction0;
        this.onFirstAction = kFunction1;
        this.onSecondAction = kFunction11;
        this.onThirdAction = kFunction12;
        this.isEnabled = z;
        this.onFinish = kFunction13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o $composer = (S0.o) obj;
        // The flags always come from Bp.h_2.j(1). obj2 is never read, so they do not depend on the
        // caller.
        int $dirty = Bp.h_2.j(1);
        AddressFormKt.AddressForm(this.viewModel, this.options, this.onDismiss, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.isEnabled, this.onFinish, $composer, $dirty);
        return F_2.a;
    }
}
