/*
 * Composable body taking a Boolean, a Composer and an Integer change mask that chooses between two
 * layouts. When the Boolean is false, it draws a string resource across the full width in the
 * stored color with the theme's typography. When it is true, it runs AnimatedContent over labelRes
 * using a function object remembered in the composition. Each branch opens its own replace group
 * with a distinct key, so the composer tracks the two layouts separately when the Boolean flips.
 */
package app.compose.widgets;


import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.badges4.AnimationsKt;

import app.compose.screen.ThemeLocals;

import app.sessions.UiStateFunction;

import app.ui.resources.ScreenHelper;

import function.p_2;


// Shows a full-width label when the flag is false and animated content for labelRes otherwise.
public final class WidgetUpdaterF implements p_2 {

    /**
     * Packed color value handed to Text in the false branch; the true branch does not read it.
     */
    public final long color;

    /**
     * Target state handed to AnimatedContent in the true branch.
     */
    public final Integer labelRes;

    public WidgetUpdaterF(final long color, final Integer labelRes) {
        this.color = color;
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final boolean booleanValue = ((Boolean) o).booleanValue();
        final Composer composer = (Composer) o2;
        final int intValue = (int) o3;
        int n = intValue;
        // When the 0x6 bits are zero, the caller left the Boolean's change state open, so the
        // composer is asked: changed adds 0x4, unchanged adds 0x2. For example, an incoming 0x0
        // with an unchanged Boolean gives n = 0x2.
        if ((intValue & 0x6) == 0x0) {
            n = intValue;
            if (composer.changed(booleanValue)) {
                n = (intValue | 0x4);
            } else {
                n = (intValue | 0x2);
            }
        }
        // The first argument is false only when n & 0x13 equals 0x12. Tracing n = 0x2: 0x2 & 0x13
        // is 0x2, not 0x12, so the value passed is true.
        if (composer.shouldExecute((n & 0x13) != 0x12, n & 0x1)) {
            if (!booleanValue) {
                composer.startReplaceGroup(276194815);
                // Builds the modifier with fillFraction at 1.0f, starting from the empty Modifier.
                final Modifier modifier = SizeKt.fillFraction(Modifier.Companion, 1.0f);
                final String label = ScreenHelper.getStringResource(composer, 2131960366);
                // Read from the ThemeLocals.typography composition local; the cast object's k
                // field is passed to Text.
                final CB.f_2 typography = (CB.f_2) composer.consume(ThemeLocals.typography);
                MaterialBridges.Text(label, modifier, this.color, 0L, null, null, null, 0L, null, new X1.g_2(3), 0L, 0, false, 0, 0, null, typography.k, composer, 48, 0, 65016);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(276551532);
                // A UiStateFunction is created only when z() returns the Composer.Companion.getEmpty() sentinel, and
                // it is then stored with s().
                Object value = composer.rememberedValue();
                if (value == Composer.Companion.getEmpty()) {
                    value = new UiStateFunction(2);
                    composer.updateRememberedValue(value);
                }
                // Reusing the remembered instance keeps the same function object across
                // recompositions instead of creating a new one each time.
                final Function1 function1 = (Function1) value;
                AnimationsKt.AnimatedContent(this.labelRes, null, function1, null, null, null, ComposableSingletons.contentLambda, composer, 1573248, 58);
                composer.endReplaceGroup();
            }
        } else {
            // When execution is declined, the composer jumps past the current group and leaves
            // what it drew before in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
