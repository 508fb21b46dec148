package activities;

import SJ.F_2;

import theme.AppColors;

import app.compose.screen.ThemeLocals;

public final class ConditionalDividerComposable implements iK.o {
    public final boolean showIcon;
    public final int first;
    public final int second;

    public ConditionalDividerComposable(int first, int second, boolean showIcon) {
        this.showIcon = showIcon;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        int intValue = (Integer) obj2;
        // Same bit test as ThemedDividerComposable. A value of 2 passes (0, false), and then only
        // composer.H() runs.
        if (!composer.r(intValue & 1, (intValue & 3) != 2)) {
            composer.H();
        } else if (this.showIcon) {
            composer.P(-1967397707);
            // showIconLabel receives only first.
            StatusIndicator.showIconLabel(this.first, composer, 0);
            composer.I();
        } else {
            composer.P(-1967289703);
            long color = ((AppColors) composer.N(ThemeLocals.localColors)).alternateCounterColor;
            // Arguments are swapped relative to ThemedDividerComposable: second comes first here.
            SectionCard.showCounter(this.second, this.first, 0, color, composer);
            composer.I();
        }
        return F_2.a;
    }
}
