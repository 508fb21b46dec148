/*
 * Composable lambda that works two ways. The Modifier constructor sets kind 0, and invoke then
 * calls BannerComponents.Title. The two-String constructor sets kind 1, and invoke then calls
 * TextComponents.TitledText with text first and target second.
 */
package weekly.report.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import texts.TextComponents;

public final class TextContent implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier for kind 0 or a String for kind 1; invoke casts it according to kind.
     */
    public final Object target;
    public final String text;
    /**
     * Captured flags. Both branches pass changed | 1, so for example 0 becomes 1.
     */
    public final int changed;

    public TextContent(int changed, Modifier target, String text) {
        kind = 0;
        this.target = target;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) target;
                Composer composer = (Composer) composerArg;
                // Title takes the flags and composer before the modifier and text.
                BannerComponents.Title(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, text);
                return Unit.INSTANCE;
            }
            default: {
                String secondaryText = (String) target;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TextComponents.TitledText(text, secondaryText, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public TextContent(String text, String target, int changed) {
        kind = 1;
        this.text = text;
        this.target = target;
        this.changed = changed;
    }
}
