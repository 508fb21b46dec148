package activities;

import SJ.F_2;

import theme.AppColors;

import app.compose.screen.ThemeLocals;

public final class ThemedDividerComposable implements iK.o {
    public final boolean hidden;
    public final int first;
    public final int second;

    public ThemedDividerComposable(int first, int second, boolean hidden) {
        this.hidden = hidden;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        int intValue = (Integer) obj2;
        // Passes the low bit, and whether the low two bits differ from 2. For example, 2 gives (0,
        // false) and 3 gives (1, true). On false, only composer.H() runs.
        if (!composer.r(intValue & 1, (intValue & 3) != 2)) {
            composer.H();
        } else if (this.hidden) {
            composer.P(-1616127267);
            composer.I();
        } else {
            composer.P(-1615718780);
            long color = ((AppColors) composer.N(ThemeLocals.localColors)).counterColor;
            // first and second are passed in field order. ConditionalDividerComposable swaps them.
            SectionCard.showCounter(this.first, this.second, 0, color, composer);
            composer.I();
        }
        return F_2.a;
    }
}
