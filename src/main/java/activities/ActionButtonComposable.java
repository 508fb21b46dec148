/*
 * Holds the arguments for one ScreenHelpersKt.SettingsItemButton call and replays that call each
 * time invoke runs with a Composer, forwarding the five stored values unchanged.
 */
package activities;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.hub.ScreenHelpersKt;

import kotlin.jvm.functions.Function0;

public final class ActionButtonComposable implements Function2 {
    public final String text;
    public final String secondaryText;
    public final int number;
    public final String tertiaryText;
    public final Function0 onClick;

    public ActionButtonComposable(String text, String secondaryText, int number, String tertiaryText, Function0 onClick, int changed) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.number = number;
        this.tertiaryText = tertiaryText;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer. A null second argument
        // makes getClass throw NullPointerException, and a non-Integer one fails the cast with
        // ClassCastException. Its value never reaches SettingsItemButton.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always RecomposeScopeImplKt.updateChangedFlags(1), whatever Integer was passed in.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        ScreenHelpersKt.SettingsItemButton(this.text, this.secondaryText, this.number, this.tertiaryText, this.onClick, composer, changedBits);
        return Unit.INSTANCE;
    }
}
