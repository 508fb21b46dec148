/*
 * Restart block for an item card. It holds a modifier, a CbtProgram, three strings, an enabled
 * flag and a click handler, then runs ItemComponents.ItemCard with them each time it is invoked
 * with a Composer. The flags given to ItemCard come from a constant, so two blocks with equal
 * fields always produce identical calls.
 */
package app.ui.session2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


import app.sections.CbtProgram;



public final class ActionRowLambda implements Function2 {
    /**
     * Passed as ItemCard's second argument, between the modifier and the label.
     */
    public final CbtProgram action;
    public final boolean enabled;
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String subtitle;
    public final String text;

    public ActionRowLambda(Modifier modifier, CbtProgram action, String label, String subtitle, String text, boolean enabled, Function0 clickHandler, int changed) {
        this.modifier = modifier;
        this.action = action;
        this.label = label;
        this.subtitle = subtitle;
        this.text = text;
        this.enabled = enabled;
        this.onClick = clickHandler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // fixed changed flags; the constructor's value is not used
        int changed = RecomposeScopeImplKt.updateChangedFlags(28033);
        // Arguments keep the order in which the constructor stored them, with the composer
        // inserted just before the flags.
        ItemComponents.ItemCard(this.modifier, this.action, this.label, this.subtitle, this.text, this.enabled, this.onClick, (Composer) composerArg, changed);
        return Unit.INSTANCE;
    }
}
