/*
 * Composes the signup client search bar. Its inputs are a test-tagged padded Modifier, the theme's
 * radiusL shape, the current text and a colour read from State objects, and three callbacks
 * remembered in the Composer. Each callback is recreated only when the text state or its own user
 * callback instance changes, so SearchBar gets the same lambda objects across recompositions. The
 * submit callback is a CallbackLambda of kind 0, which hands the text state's latest value to
 * onSubmit.
 */
package ui.clientselection.components;



import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose.screen.ThemeLocals;
import app.pair.ModifierExtKt;
import app.reminders2.MultiActionRunner;
import app.theme.shape.RoundedCornerShapes;
import app.ui.components2.SearchBarKt;
import app.ui.dimens11.Dimens;
import kotlin.jvm.functions.Function0;


import t0.q0_2;

public final class SignupSearchBarContent implements Function2 {
    public final MutableState textState;
    public final State valueState;
    public final MutableInteractionSource colors;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function0 onClear;
    public final Function1 onSubmit;

    public SignupSearchBarContent(
            MutableState textState, State valueState,
            MutableInteractionSource colors, boolean enabled, Function1 onValueChange,
            Function0 onClear, Function1 onSubmit) {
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
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // The whole body is skipped when shouldExecute returns false for the low bits of changed.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        Modifier modifier = ModifierExtKt.testTagged(
                Modifier.Companion, "signup_client_search_bar");
        float sixteen = Dimens.sizeSixteen;
        Modifier paddedModifier = q0_2.j(
                modifier, sixteen, sixteen, sixteen, 0.0F, 8);

        Shape textStyle = ((RoundedCornerShapes)
                composer.consume(ThemeLocals.LocalShapes)).radiusL;

        State textStateHolder = this.textState;
        String value = (String) textStateHolder.getValue();
        // Only the Color's packed long reaches SearchBar.
        long packedColor = ((Color) this.valueState.getValue()).a;

        boolean textChanged = composer.changedInstance(textStateHolder);
        Function1 onValueChange = this.onValueChange;
        // The non-short-circuit | makes both changedInstance calls run every time, which keeps the
        // Composer's change checks in step between compositions.
        boolean callbackChanged = textChanged | composer.changedInstance(onValueChange);
        // rememberedValue reads consecutive slots, so the three remember blocks must stay in this
        // order and always run.
        Object cached = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // A new callback is built on the first composition, when the slot holds the empty marker,
        // or after either input instance changes.
        if (callbackChanged || cached == empty) {
            cached = new NavCallbacks(0, textStateHolder, onValueChange);
            composer.updateRememberedValue(cached);
        }
        Function1 valueChangeCallback = (Function1) cached;

        // The text state is checked again because each changedInstance call belongs to its own
        // remember block.
        boolean textChangedAgain = composer.changedInstance(textStateHolder);
        Function0 onClear = this.onClear;
        boolean clearChanged = textChangedAgain | composer.changedInstance(onClear);
        Object cachedClear = composer.rememberedValue();
        if (clearChanged || cachedClear == empty) {
            cachedClear = new MultiActionRunner(1, textStateHolder, onClear);
            composer.updateRememberedValue(cachedClear);
        }
        Function0 onClearCallback = (Function0) cachedClear;

        Function1 onSubmit = this.onSubmit;
        boolean submitChanged = composer.changedInstance(onSubmit) | composer.changedInstance(textStateHolder);
        Object cachedSubmit = composer.rememberedValue();
        if (submitChanged || cachedSubmit == empty) {
            // Passing the MutableState rather than its current string lets this remembered
            // callback stay valid while the text changes.
            cachedSubmit = new CallbackLambda(0, onSubmit, textStateHolder);
            composer.updateRememberedValue(cachedSubmit);
        }
        Function0 onSubmitCallback = (Function0) cachedSubmit;

        SearchBarKt.SearchBar(
                paddedModifier, textStyle, 0L, packedColor, 2131968770, 0L,
                this.colors, this.enabled, 0L, value, valueChangeCallback,
                onClearCallback, onSubmitCallback, composer, 1572864, 292);
        return Unit.INSTANCE;
    }
}
