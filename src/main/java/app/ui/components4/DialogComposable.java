/*
 * Keeps a modifier, two strings, an optional icon id and a click callback, and replays
 * DraggablePagerIndicatorKt.IndicatorLabel with them on the Composer given to invoke.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class DialogComposable implements Function2 {
    public final Function0 onClick;
    /**
     * A boxed Integer, so it may hold null, and it is forwarded exactly as stored.
     */
    public final Integer iconId;
    public final Modifier modifier;
    public final String title;
    public final String message;

    public DialogComposable(Modifier modifier2, String str, String str2, Integer num, Function0 function0, int i2) {
        this.modifier = modifier2;
        this.title = str;
        this.message = str2;
        this.iconId = num;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // No captured flags are used here; the flags argument is always updateChangedFlags(1).
        DraggablePagerIndicatorKt.IndicatorLabel(this.modifier, this.title, this.message, this.iconId, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
