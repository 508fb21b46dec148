/*
 * Draws a full-size Spacer whose drawBehind callback is a remembered BraroLioDrawer, reusing that
 * drawer until one of its six key values changes. The three MutableState and three
 * MutableFloatState objects are handed to the drawer but are never compared.
 */
package brarolio;




import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.jvm.functions.Function1;

/**
 * Builds one BraroLioDrawer from twelve captured values and draws it behind
 * SizeKt.fillMaxSize(Modifier.Companion, 1.0F). The constructor takes its arguments in a different order from the fields.
 */
public final class PageContent implements Function2<Composer, Integer, Unit> {

    public final BraroLioColors colors;

    public final Integer firstIndex;

    public final Integer secondIndex;

    public final long firstColor;

    public final long secondColor;

    public final boolean enabled;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableFloatState firstValue;

    public final MutableFloatState secondValue;

    public final MutableFloatState thirdValue;

    public PageContent(long firstColor, long secondColor, MutableFloatState firstValue, MutableFloatState secondValue, MutableFloatState thirdValue, MutableState firstState, MutableState secondState, MutableState thirdState, BraroLioColors colors, Integer firstIndex, Integer secondIndex, boolean enabled) {
        this.colors = colors;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.enabled = enabled;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Unit invoke(Composer composer, Integer p2) {
        // The boxed flags are unboxed here, so a null p2 throws.
        int changed = p2;
        // The second argument is false only when the two low bits of changed equal 2, as with 2 or
        // 6. The values 0, 1 and 3 give true. When the check fails, skipToGroupEnd runs instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            BraroLioColors colors = this.colors;
            long firstColor = this.firstColor;
            long secondColor = this.secondColor;
            Integer firstIndex = this.firstIndex;
            Integer secondIndex = this.secondIndex;

            // The non-short-circuit | runs each changed and changedInstance call on every pass, so
            // each one records its current value even after an earlier one has reported a change.
            boolean invalid = composer.changedInstance(colors) |
                    composer.changedInstance(firstIndex) |
                    composer.changedInstance(secondIndex) |
                    composer.changed(firstColor) |
                    composer.changed(secondColor) |
                    composer.changed(this.enabled);

            // Reads the value stored at this position in the group, which is the empty sentinel on
            // the first composition.
            Object drawer = composer.rememberedValue();
            // Otherwise the remembered drawer is reused unchanged.
            if (invalid || drawer == Composer.Companion.getEmpty()) {
                // A new drawer also picks up the current six state objects; if only those objects
                // are replaced while the keys stay equal, the remembered drawer keeps the earlier
                // ones.
                BraroLioDrawer newDrawer = new BraroLioDrawer(firstColor, secondColor, this.firstValue, this.secondValue, this.thirdValue, this.firstState, this.secondState, this.thirdState, colors, firstIndex, secondIndex, this.enabled);
                composer.updateRememberedValue(newDrawer);
                drawer = newDrawer;
            }
            // The drawer is cast to Function1 and used as the drawBehind callback; the Spacer
            // receives 0 as its flags.
            SpacerKt.Spacer(DrawModifierKt.drawBehind(modifier, (Function1) drawer), composer, 0);
        } else {
            // No drawer is built or looked up and the Spacer call is skipped in this pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
