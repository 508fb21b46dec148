/*
 * Compose lambda that the runtime calls with a Composer and an Integer of changed flags. kind is
 * fixed by whichever constructor ran, and it picks one of three bodies. Kind 0 hands a Modifier
 * and content to ContextMenuAreas.container. Kind 1 draws an icon from the drawable resource id in
 * number, with a description and the theme's icon color. Kind 2 hands number and two strings to
 * LabeledText. primary and secondary hold the captured values, and their real types depend on
 * kind.
 */
package app.contextmenu;

import androidx.compose.ui.res.PainterResources_androidKt;
import app.compose.bridge.MaterialBridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.screen.ThemeLocals;
import app.text.LabeledTextKt;
import app.theme.colors.ThemeColors;

/**
 * Composable lambda whose body is chosen by {@code kind}.
 */
public final class ActionContentLambda implements Function2 {
    /**
     * Set only by the three constructors, to 0, 1 or 2. It fixes how invoke casts primary and
     * secondary, so a value must match its constructor's argument types.
     */
    public final int kind;
    public final int number;
    public final Object secondary;
    public final Object primary;

    /**
     * Kind 1 constructor: number must be a drawable resource id, primary the icon's Modifier and
     * secondary its content description.
     */
    public ActionContentLambda(int number, Modifier primary, String secondary) {
        kind = 1;
        this.number = number;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.primary;
                    ComposableLambda content = (ComposableLambda) this.secondary;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // The lowest bit of number is forced on before RecomposeScopeImplKt.updateChangedFlags, so 6 becomes 7 and 7
                    // stays 7.
                    ContextMenuAreas.container(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String description = (String) this.secondary;
                    Modifier modifier = (Modifier) this.primary;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // The body runs unless the two low bits of changed equal 2 and the composer
                    // allows skipping. For example, changed 2 passes false and changed 3 passes
                    // true. When the body is skipped, skipToGroupEnd keeps the slot table in step.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // number is used as a painter resource id here. The tint is the iconColor
                        // of the ThemeColors read through ThemeLocals.localColors.
                        MaterialBridges.Icon(PainterResources_androidKt.painterResource(number, composer, 0), description, modifier, ((ThemeColors) composer.consume(ThemeLocals.localColors)).iconColor, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String first = (String) this.primary;
                    String second = (String) this.secondary;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // The incoming Integer is only null-checked by getClass(). The flags passed on
                    // are always updateChangedFlags(1), not derived from o2.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    LabeledTextKt.LabeledText(number, flags, composer, first, second);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 2 constructor: number and both strings go unchanged to LabeledText.
     */
    public ActionContentLambda(int number, String primary, String secondary, int flags) {
        kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.number = number;
    }

    /**
     * Kind 0 constructor: primary is the container's Modifier and secondary its composable
     * content.
     */
    public ActionContentLambda(Modifier primary, ComposableLambda secondary, int number) {
        kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.number = number;
    }
}
