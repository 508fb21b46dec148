/*
 * Composable body that sizes a Scaffold from a width and a height derived from the screen, and
 * passes it a vertical arrangement. It caches the content function so that function is rebuilt
 * only when the list or the item lambda changes. Unlike the replay classes in this package, invoke
 * reads the incoming flags to decide whether to draw or skip.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;


import function.Function1;




import app.pair.ModifierExtKt;
import app.util.common.MediaScreenHelpers;
import signup.data.SignupTransaction;
import scaffold.Scaffold;

public final class CheckboxListLambda implements Function2 {
    public final Modifier f$0;
    public final float f$1;
    public final float f$2;
    public final float f$3;
    public final List f$4;
    public final ComposableLambda f$5;

    public CheckboxListLambda(Modifier modifier2, float f, float f2, float f3, List list, ComposableLambda composableLambda) {
        this.f$0 = modifier2;
        this.f$1 = f;
        this.f$2 = f2;
        this.f$3 = f3;
        this.f$4 = list;
        this.f$5 = composableLambda;
    }

    /**
     * The body runs unless the two low flag bits equal 2. Flags 2 give (2 & 3) == 2 with bit 0
     * clear, so the group is skipped. Flags 3 or 0 run it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The height comes from f$2 through screenHeightFraction, which needs the Composer. It
            // is then paired with f$1 as the width in the size modifier.
            float fraction = MediaScreenHelpers.screenHeightFraction(this.f$2, composer);
            Modifier sizedModifier = ModifierExtKt.disableSplitMotionEvents(SizeKt.size(this.f$0, this.f$1, fraction));
            androidx.compose.foundation.layout.a_2.j_2 verticalArrangement = androidx.compose.foundation.layout.a_2.g(this.f$3);
            // The list and item content are checked before the remembered value is read
            boolean changed = composer.changed(this.f$4) | composer.changedObject(this.f$5);
            // EMPTY means nothing has been cached at this point yet, as on first composition. In
            // that case a value is built even when neither change check fired.
            Object value = composer.rememberedValue();
            if (changed || value == Composer.ComposerEmpty.EMPTY) {
                // The cached SignupTransaction is built from the list and the item lambda and is
                // later handed to the Scaffold as its Function1 content, so a stale cache would
                // render the old list.
                value = new SignupTransaction(3, this.f$4, this.f$5);
                composer.updateRememberedValue(value);
            }
            // Only the modifier, the arrangement and the cached function carry captured data. The
            // other parameters are null or false constants.
            Scaffold.renderScaffold(sizedModifier, null, null, false, verticalArrangement, null, null, false, null, (Function1) value, composer, 0, 494);
        } else {
            // Skipping keeps the previously composed Scaffold in place without reading any
            // captured field.
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
