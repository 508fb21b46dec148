/*
 * Holds one of two deferred composable calls and selects it by kind. The four-argument constructor
 * builds an ActionRow call and the five-argument one builds an OptionList call. Both shapes share
 * the fields, so payload and callback are typed loosely and cast back in invoke. For ActionRow,
 * value is a changed-flags word; for OptionList it is an ordinary int argument.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import options.OptionListKt;

public final class ActionRowContent implements Function2 {
    /**
     * Set only by the constructors: 0 selects ActionRow, and 1 reaches the default OptionList
     * branch.
     */
    public final int kind;
    public final Object payload;
    public final Function callback;
    public final boolean enabled;
    public final int value;

    public ActionRowContent(int value, Function0 payload, Function0 callback, boolean enabled) {
        this.kind = 0;
        this.payload = payload;
        this.callback = callback;
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.payload;
                Function0 function02 = (Function0) this.callback;
                Composer composer = (Composer) obj;
                // ActionRow takes the flags first and the composer second; the force bit makes it
                // run regardless of argument equality.
                ExerciseStatsContent.ActionRow(RecomposeScopeImplKt.updateChangedFlags(this.value | 1), composer, function0, function02, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) this.payload;
                Function1 function1 = (Function1) this.callback;
                Composer composer = (Composer) obj;
                // OptionList gets fresh flags holding only the force bit, because in this shape
                // value is a plain argument rather than a flags word.
                int differentBits = RecomposeScopeImplKt.updateChangedFlags(1);
                OptionListKt.OptionList(this.enabled, list, this.value, function1, composer, differentBits);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionRowContent(boolean enabled, List payload, int value, Function1 callback, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.payload = payload;
        this.value = value;
        this.callback = callback;
    }
}
