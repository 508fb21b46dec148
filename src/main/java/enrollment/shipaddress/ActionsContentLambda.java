/*
 * Re-enters AddressForm with the modifier, ship-address UI state, dismiss callback, four
 * one-argument callbacks and an enabled flag, all captured at construction. Unlike
 * OptionsContentLambda, it keeps the caller's change flags and derives AddressForm's flags from
 * them, so the Composer is the only input that varies per call.
 */
package enrollment.shipaddress;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ActionsContentLambda implements Function2 {
    public final Modifier viewModel;
    public final Function0 onDismiss;
    public final ShipAddressUiState actions;
    public final Function1 onSecondAction;
    public final Function1 onThirdAction;
    public final Function1 onFinish;
    public final boolean isEnabled;
    public final Function1 onFirstAction;
    private final int changedInput;

    /**
     * The boolean sits between the third and fourth one-argument callbacks and is passed to
     * AddressForm in that same position.
     */
    public ActionsContentLambda(Modifier modifier2, ShipAddressUiState shipAddressUiState, Function0 kFunction0, Function1 kFunction1, Function1 kFunction11, Function1 kFunction12, boolean z, Function1 kFunction13, int $changedInput) {
        this.viewModel = modifier2;
        this.actions = shipAddressUiState;
        this.onDismiss = kFunction0;
        this.onFirstAction = kFunction1;
        this.onSecondAction = kFunction11;
        this.onThirdAction = kFunction12;
        this.isEnabled = z;
        this.onFinish = kFunction13;
        this.changedInput = $changedInput;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The flags come from the caller's change flags passed to the constructor. obj2 is never read.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedInput | 1);
        AddressFormKt.AddressForm(this.viewModel, this.actions, this.onDismiss, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.isEnabled, this.onFinish, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
