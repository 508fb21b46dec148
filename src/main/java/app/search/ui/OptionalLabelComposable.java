/*
 * Renders a label whose text comes from an optional string resource, in one of two layouts. With
 * showIcon set, the icon and the text go to IconTitle; otherwise the color and the text go to
 * LabelText. Each branch, and each resource lookup inside it, sits in its own replace group with a
 * distinct key. This lets the composer tell the four combinations apart across recompositions.
 */
package app.search.ui;

import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;




/**
 * Shows a label from a string resource, with a leading icon when {@code showIcon} is set.
 */
public final class OptionalLabelComposable implements Function2 {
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
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Skips only when (changed & 3) is 2, meaning no inputs changed, and the composer permits
        // skipping. For example, changed 2 may skip, while changed 0 or 1 always runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String label = null;
            if (showIcon) {
                composer.startReplaceGroup(-1817865479);
                if (labelRes == null) {
                    composer.startReplaceGroup(-519130256);
                } else {
                    composer.startReplaceGroup(-519130255);
                    label = StringResources_androidKt.stringResource(labelRes.intValue(), composer, 0);
                }
                composer.endReplaceGroup();
                // IconTitle gets an empty string in place of a missing label, while LabelText
                // below is handed the null directly.
                String text = label == null ? "" : label;
                SearchLabelsKt.IconTitle(icon, text, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1817857443);
                if (labelRes == null) {
                    composer.startReplaceGroup(-518898128);
                } else {
                    composer.startReplaceGroup(-518898127);
                    label = StringResources_androidKt.stringResource(labelRes.intValue(), composer, 0);
                }
                composer.endReplaceGroup();
                SearchLabelsKt.LabelText(color, null, label, composer, 0, 2);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
