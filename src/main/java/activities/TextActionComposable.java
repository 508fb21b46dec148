package activities;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Composable callback that forwards its six captured values to ActivityRow, in field order.
 */
public final class TextActionComposable implements iK.o {
    public final String text;
    public final int firstValue;
    public final int secondValue;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;

    public TextActionComposable(String text, int firstValue, int secondValue, String label, boolean enabled, Function0 onClick, int changed) {
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Always Bp.h_2.j(1), regardless of the incoming Integer.
        int changedBits = Bp.h_2.j(1);
        WeekDayScreensKt.ActivityRow(this.text, this.firstValue, this.secondValue, this.label, this.enabled, this.onClick, composer, changedBits);
        return F_2.a;
    }
}
