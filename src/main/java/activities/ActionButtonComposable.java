package activities;

import SJ.F_2;

import app.hub.ScreenHelpersKt;

import kotlin.jvm.functions.Function0;

/**
 * Composable callback that forwards its captured values, in field order, to SettingsItemButton.
 */
public final class ActionButtonComposable implements iK.o {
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
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Always Bp.h_2.j(1), whatever Integer was passed in.
        int changedBits = Bp.h_2.j(1);
        ScreenHelpersKt.SettingsItemButton(this.text, this.secondaryText, this.number, this.tertiaryText, this.onClick, composer, changedBits);
        return F_2.a;
    }
}
