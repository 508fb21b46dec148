package app.timer.ui;

import app.metric.Metric;
import app.metrics2.MetricViews;
import app.ui6.MuteButtonKt;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Shows a mute button when label is set and the metric icon otherwise. Nothing is drawn when both
 * are null.
 */
public final class TextOrIconContent implements iK.o {
    public final String label;
    public final Metric icon;
    public final boolean enabled;
    public final Function0 onClick;

    public TextOrIconContent(String label, Metric icon, boolean enabled, Function0 onClick) {
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        int intValue = (Integer) obj2;
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            String str = this.label;
            F_2 labelShown;
            if (str == null) {
                composer.P(-664849572);
                composer.I();
                labelShown = null;
            } else {
                composer.P(-664849571);
                // enabled and onClick are used only on this branch. The icon view gets neither of
                // them.
                MuteButtonKt.MuteButton(0, composer, null, str, this.onClick, this.enabled);
                composer.I();
                labelShown = F_2.a;
            }
            // Without a label the metric icon is shown instead.
            if (labelShown == null) {
                composer.P(-664594007);
                Metric metric = this.icon;
                if (metric == null) {
                    composer.P(-664594008);
                    composer.I();
                } else {
                    composer.P(-664594007);
                    MetricViews.MetricView(null, metric, 0L, composer, 0);
                    composer.I();
                    F_2 iconShown = F_2.a;
                }
                composer.I();
            } else {
                composer.P(1502573612);
                composer.I();
            }
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
