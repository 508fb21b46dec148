package app.metrics2;

import androidx.compose.material.n3_2;
import app.metric.Metric;
import t0.E0_2;
import ui.common.PermissionEffects;

/**
 * Two bodies share one class. The four-argument constructor sets kind 0 and stores a modifier and
 * a Metric. The three-argument one sets kind 1 and stores text and a text style in the same
 * fields.
 */
public final class TextLabelLambda implements iK.o {
    // Selects which composable body invoke() renders.
    public final int kind;
    public final Object value;
    public final long id;
    public final Object style;

    public TextLabelLambda(h1.k_2 modifier, Metric metric, long id, int unused) {
        this.kind = 0;
        this.value = modifier;
        this.style = metric;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                h1.k_2 modifier = (h1.k_2) this.value;
                Metric metric = (Metric) this.style;
                S0.o composer = (S0.o) composerArg;
                ((Integer) changedArg).getClass();
                int spreadBits = PermissionEffects.spreadBits(1);
                MetricViews.drawMetric(modifier, metric, this.id, composer, spreadBits);
                return SJ.F_2.a;
            // Reached for kind 1 and for any kind other than 0. Here value and style are cast to
            // String and text style.
            default:
                String text = (String) this.value;
                androidx.compose.ui.text.S_2 textStyle = (androidx.compose.ui.text.S_2) this.style;
                S0.o composer2 = (S0.o) composerArg;
                int changed = (Integer) changedArg;
                if (composer2.r(changed & 1, (changed & 3) != 2)) {
                    h1.k_2 fillModifier = E0_2.e(h1.k_2.a_2.a, 1.0f);
                    n3_2.b(text, fillModifier, this.id, 0L, null, 0L, null, new X1.g_2(3), 0L, 0, false, 0, 0, null, textStyle, composer2, 48, 0, 65016);
                } else {
                    composer2.H();
                }
                return SJ.F_2.a;
        }
    }

    public TextLabelLambda(long id, androidx.compose.ui.text.S_2 textStyle, String text) {
        this.kind = 1;
        this.value = text;
        this.id = id;
        this.style = textStyle;
    }
}
