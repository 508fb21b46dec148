/*
 * Keeps a modifier, an enabled flag, a title, a description, an options list and changed flags,
 * and when invoked calls RecommendationPanels.renderSection with them in that order, then the
 * composer and the updated flags.
 */
package app.ui.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SectionSettingsLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String title;
    public final String description;
    public final List options;
    /**
     * The caller's changed word. Bit 0 is ORed in on each invocation, so 0 becomes 1 and 8 becomes
     * 9.
     */
    public final int changedFlags;

    public SectionSettingsLambda(Modifier modifier, boolean enabled, String title, String description, List options, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.description = description;
        this.options = options;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RecommendationPanels.renderSection(this.modifier, this.enabled, this.title, this.description, this.options, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
