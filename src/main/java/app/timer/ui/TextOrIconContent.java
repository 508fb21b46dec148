/*
 * Composable body that shows a MuteButton when a label is present, falls back to a MetricView for
 * the icon when it is not, and draws nothing if both are null. Each branch sits in its own replace
 * group, and empty groups are opened for absent content, so Compose can tell the layouts apart
 * across recompositions.
 */
package app.timer.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.metric.Metric;
import app.metrics2.MetricViews;
import app.ui6.MuteButtonKt;


import kotlin.jvm.functions.Function0;

public final class TextOrIconContent implements Function2 {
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
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Skips the whole body when the low two flag bits equal 2 and skipping is allowed.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String str = this.label;
            Unit labelShown;
            // labelShown stays null only when there is no label, and that null is what sends
            // control into the icon branch below.
            if (str == null) {
                composer.startReplaceGroup(-664849572);
                composer.endReplaceGroup();
                labelShown = null;
            } else {
                composer.startReplaceGroup(-664849571);
                // The label, click handler and enabled flag all go to MuteButton; a present label
                // takes priority over the icon.
                MuteButtonKt.MuteButton(0, composer, null, str, this.onClick, this.enabled);
                composer.endReplaceGroup();
                labelShown = Unit.INSTANCE;
            }
            // Without a label the metric icon is shown instead.
            if (labelShown == null) {
                composer.startReplaceGroup(-664594007);
                Metric metric = this.icon;
                if (metric == null) {
                    composer.startReplaceGroup(-664594008);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-664594007);
                    MetricViews.MetricView(null, metric, 0L, composer, 0);
                    composer.endReplaceGroup();
                    Unit iconShown = Unit.INSTANCE;
                }
                composer.endReplaceGroup();
            } else {
                // With a label shown, an empty group keeps this slot's structure matching the icon
                // branch.
                composer.startReplaceGroup(1502573612);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
