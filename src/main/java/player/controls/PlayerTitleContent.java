/*
 * Draws PlayerControlButtons.ActionButton with the captured visibility flag, line limit, title and
 * click callback each time the (Composer, Integer) callback runs.
 */
package player.controls;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class PlayerTitleContent implements Function2 {
    public final boolean showTitle;
    public final int maxLines;
    /**
     * Forwarded as is; nothing here checks for a null title.
     */
    public final String title;
    public final Function0 onClick;

    public PlayerTitleContent(boolean showTitle, int maxLines, String title, Function0 onClick, int initialState) {
        this.showTitle = showTitle;
        this.maxLines = maxLines;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer stream = (Composer) arg0;
        Integer raw = (Integer) arg1;
        raw.getClass();
        // The mask is always 1 whatever arg1 holds, so the caller's changed bits never reach
        // ActionButton.
        int bits = RecomposeScopeImplKt.updateChangedFlags(0x1);
        PlayerControlButtons.ActionButton(this.showTitle, this.maxLines, this.title, this.onClick, stream, bits);
        return Unit.INSTANCE;
    }
}
