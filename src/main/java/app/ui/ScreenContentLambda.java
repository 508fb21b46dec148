/*
 * Compose restart lambda that draws DescriptionCard again with the modifier, title, subtitle and
 * description it captured at construction.
 */
package app.ui;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {

    public final String description;
    public final String subtitle;
    public final String title;
    public final int changed;
    public final Modifier modifier;

    public ScreenContentLambda(int changed, Modifier modifier, String title, String subtitle, String description) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.description = description;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object rawComposer, final Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer)rawChanged).getClass();
        // The flags from the composer are only null-checked. The captured changed value, with bit
        // 0 forced on, goes through updateChangedFlags instead; for example, changed 4 becomes 5
        // before that call.
        DescriptionCard.DescriptionCard(
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                composer,
                this.modifier,
                this.title,
                this.subtitle,
                this.description
        );
        return Unit.INSTANCE;
    }
}
