/*
 * Wraps one call to CountryCard.showClickableCard as a composable Function2, so the card can be
 * composed again later with the same captured modifier, four colours, client, label and click
 * handler. Compose supplies only the Composer and a changed Integer on each call, and the stored
 * values are forwarded unchanged.
 */
package ui.clientselection.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.clientselection.Client;

public final class ComposableCallLambda implements Function2 {
    public final Modifier modifier;
    public final long startColor;
    public final long endColor;
    public final long borderColor;
    public final long textColor;
    public final Client item;
    public final String label;
    public final Function1 onClick;

    public ComposableCallLambda(
            Modifier modifier, long startColor, long endColor, long borderColor,
            long textColor, Client item, String label, Function1 onClick, int i) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.item = item;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The flags come from updateChangedFlags(1), so the card receives the same flags whatever
        // the caller passed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CountryCard.showClickableCard(this.modifier, this.startColor, this.endColor,
                this.borderColor, this.textColor, this.item, this.label, this.onClick,
                composer, flags);
        return Unit.INSTANCE;
    }
}
