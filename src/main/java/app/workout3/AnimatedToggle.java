/*
 * Draws a dropdown menu whose open state is the Boolean held in a shared MutableValue. The same
 * MutableValue goes to a remembered dismiss action and to the DropdownMenuItemsContent that
 * renders the menu body with the icon, title and selection callback. The menu, its dismiss path
 * and its items therefore all read and write one flag.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.material.AndroidMenu_androidKt;
import app.callbacks2.ActionRunnable;
import app.collections.ExerciseIcon;
import app.ui.dimens11.Dimens;
import composable.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.MutableValue;

public final class AnimatedToggle implements Function2 {
    public final MutableValue $checked$delegate;
    public final ExerciseIcon $icon;
    public final Function1 $onSelect;
    public final String $title;

    public AnimatedToggle(MutableValue mutableValue, ExerciseIcon exerciseIcon, Function1 function1, String str) {
        this.$checked$delegate = mutableValue;
        this.$icon = exerciseIcon;
        this.$onSelect = function1;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs the body unless the caller reports unchanged inputs and the composer is skipping;
        // in that case skipToGroupEnd keeps the menu already shown.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // spacingNone becomes the x offset and sizeSixteen the y offset. The y bits are masked
            // to 32 bits before OR-ing, because a negative int would sign-extend into the high
            // half and overwrite x.
            float f = Dimens.spacingNone;
            float f2 = Dimens.sizeSixteen;
            // Both offsets packed into one long: x in the high bits, y in the low bits
            long offset = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL;
            MutableValue mutableValue = this.$checked$delegate;
            boolean booleanValue = (Boolean) mutableValue.getValue();
            // The dismiss action is created only when the slot is empty and is then stored. Later
            // passes get the same instance back, so DropdownMenu sees a stable callback instead of
            // a new one each time.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.ComposerEmpty.instance) {
                rememberedValue = new ActionRunnable(mutableValue, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            // The menu body is a composable lambda created under a fixed key, so the composer can
            // match it across recompositions.
            AndroidMenu_androidKt.DropdownMenu(booleanValue, (Function0) rememberedValue, null, offset, null, null,
                    ComposableLambdaFactory.create(1888204422, new DropdownMenuItemsContent(mutableValue, this.$icon, this.$onSelect, this.$title), composer),
                    composer, 1572912);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
