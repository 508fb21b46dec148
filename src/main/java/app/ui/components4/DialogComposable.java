package app.ui.components4;

import appbar.AppBarKt;
import modifier.Modifier2;
import results.Unit;
import runtime.Composer;

import kotlin.jvm.functions.Function0;
import function.Function2;

/**
 * Keeps the arguments for one IndicatorLabel call. iconId is a nullable Integer, so a missing icon
 * is passed as null.
 */
public final class DialogComposable implements Function2 {
    public final Function0 onClick;
    public final Integer iconId;
    public final Modifier2 modifier;
    public final String title;
    public final String message;

    /**
     * The last int argument is not kept; a fixed flag value of 1 is passed below instead.
     */
    public DialogComposable(Modifier2 modifier2, String str, String str2, Integer num, Function0 function0, int i2) {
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
        DraggablePagerIndicatorKt.IndicatorLabel(this.modifier, this.title, this.message, this.iconId, this.onClick, composer, AppBarKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
