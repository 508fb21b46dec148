package ui.clientselection.components;

import S0.B1_2;
import S0.t0_2;

import SJ.F_2;

import app.compose.screen.ThemeLocals;
import app.pair.ModifierExtKt;
import app.reminders2.MultiActionRunner;
import app.theme.shape.RoundedCornerShapes;
import app.ui.components2.SearchBarKt;
import app.ui.dimens11.Dimens;
import kotlin.jvm.functions.Function0;

import n1.I_2;
import n1.i0_2;

import t0.q0_2;

/**
 * Draws the signup client search bar, tagged "signup_client_search_bar". Its three callbacks are
 * cached in the composer.
 */
public final class SignupSearchBarContent implements iK.o {
    public final t0_2 textState;
    public final B1_2 valueState;
    public final r0.l_2 colors;
    public final boolean enabled;
    public final iK.k_2 onValueChange;
    public final Function0 onClear;
    public final iK.k_2 onSubmit;

    public SignupSearchBarContent(
            t0_2 textState, B1_2 valueState,
            r0.l_2 colors, boolean enabled, iK.k_2 onValueChange,
            Function0 onClear, iK.k_2 onSubmit) {
        this.textState = textState;
        this.valueState = valueState;
        this.colors = colors;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onClear = onClear;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // When composer.r returns false, H is called and this pass neither draws nor touches any
        // cached callback.
        if (!composer.r(changed & 1, (changed & 3) != 2)) {
            composer.H();
            return F_2.a;
        }

        h1.k_2 modifier = ModifierExtKt.testTagged(
                h1.k_2.a_2.a, "signup_client_search_bar");
        float sixteen = Dimens.sizeSixteen;
        h1.k_2 paddedModifier = q0_2.j(
                modifier, sixteen, sixteen, sixteen, 0.0F, 8);

        i0_2 textStyle = ((RoundedCornerShapes)
                composer.N(ThemeLocals.LocalShapes)).radiusL;

        B1_2 textStateHolder = this.textState;
        // The text is read from textState on every pass, so the bar always shows its current
        // value.
        String value = (String) textStateHolder.getValue();
        long packedColor = ((I_2) this.valueState.getValue()).a;

        // Each callback is rebuilt only when composer.O reports a change in its captured inputs or
        // the slot is still empty. Otherwise the stored instance is reused, so SearchBar receives
        // the same reference across passes.
        boolean textChanged = composer.O(textStateHolder);
        iK.k_2 onValueChange = this.onValueChange;
        boolean callbackChanged = textChanged | composer.O(onValueChange);
        Object cached = composer.z();
        Object empty = S0.o.a_2.a;
        // When z returns the empty marker, nothing is cached yet. A new callback is built and
        // stored with s.
        if (callbackChanged || cached == empty) {
            cached = new NavCallbacks(0, textStateHolder, onValueChange);
            composer.s(cached);
        }
        iK.k_2 valueChangeCallback = (iK.k_2) cached;

        boolean textChangedAgain = composer.O(textStateHolder);
        Function0 onClear = this.onClear;
        boolean clearChanged = textChangedAgain | composer.O(onClear);
        Object cachedClear = composer.z();
        if (clearChanged || cachedClear == empty) {
            cachedClear = new MultiActionRunner(1, textStateHolder, onClear);
            composer.s(cachedClear);
        }
        Function0 onClearCallback = (Function0) cachedClear;

        iK.k_2 onSubmit = this.onSubmit;
        // This callback reads textState only when invoked, so onSubmit gets the text at submit
        // time rather than at build time.
        boolean submitChanged = composer.O(onSubmit) | composer.O(textStateHolder);
        Object cachedSubmit = composer.z();
        if (submitChanged || cachedSubmit == empty) {
            cachedSubmit = new CallbackLambda(0, onSubmit, textStateHolder);
            composer.s(cachedSubmit);
        }
        Function0 onSubmitCallback = (Function0) cachedSubmit;

        SearchBarKt.SearchBar(
                paddedModifier, textStyle, 0L, packedColor, 2131968770, 0L,
                this.colors, this.enabled, 0L, value, valueChangeCallback,
                onClearCallback, onSubmitCallback, composer, 1572864, 292);
        return F_2.a;
    }
}
