/*
 * Replays a MessageList call with the stored modifier, LazyListState and list. invoke forwards
 * them in constructor order, then the composer and changed bits from existingFlags with the lowest
 * bit set.
 */
package app.ui.pages;


import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;


/**
 * Restart lambda that re-invokes MessageList with the captured arguments
 * and updated changed flags.
 */
public final class PageListContent implements Function2 {

    public final Modifier modifier;
    /**
     * A LazyListState, forwarded as MessageList's second argument.
     */
    public final LazyListState onPageClick;
    /**
     * A raw List; its element type is not checked here, and the same instance is handed to
     * MessageList.
     */
    public final List pages;
    public final int existingFlags;

    public PageListContent(Modifier modifier, LazyListState onPageClick,
                    List pages, int existingFlags) {
        this.modifier = modifier;
        this.onPageClick = onPageClick;
        this.pages = pages;
        this.existingFlags = existingFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(existingFlags | 1);
        ChatComponentsKt.MessageList(modifier, onPageClick, pages,
                (Composer) composer, changedBits);
        return Unit.INSTANCE;
    }
}
