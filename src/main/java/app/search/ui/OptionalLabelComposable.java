package app.search.ui;

import SJ.F_2;

import function.o;

/**
 * Shows a label from a string resource, with a leading icon when {@code showIcon} is set.
 */
public final class OptionalLabelComposable implements o {
    public final boolean showIcon;
    public final Integer icon;
    public final Integer labelRes;
    public final long color;

    public OptionalLabelComposable(boolean showIcon, Integer icon, Integer labelRes, long color) {
        this.showIcon = showIcon;
        this.icon = icon;
        this.labelRes = labelRes;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        S0.o composer = (S0.o) obj;
        int changed = (Integer) obj2;
        // The low bits of the second argument go to composer.r; when it returns false, only H is
        // called and no label is emitted.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            String label = null;
            if (showIcon) {
                // Every P here is matched by a later I, and each branch uses its own keys; keep
                // them distinct if branches are added.
                composer.P(-1817865479);
                if (labelRes == null) {
                    composer.P(-519130256);
                } else {
                    composer.P(-519130255);
                    label = J1.g_2.g(composer, labelRes.intValue());
                }
                composer.I();
                // With no labelRes, IconTitle gets an empty string while LabelText below gets
                // null.
                String text = label == null ? "" : label;
                SearchLabelsKt.IconTitle(icon, text, composer, 0);
                composer.I();
            } else {
                composer.P(-1817857443);
                if (labelRes == null) {
                    composer.P(-518898128);
                } else {
                    composer.P(-518898127);
                    label = J1.g_2.g(composer, labelRes.intValue());
                }
                composer.I();
                // color is used only without the icon, and icon only with it.
                SearchLabelsKt.LabelText(color, null, label, composer, 0, 2);
                composer.I();
            }
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
