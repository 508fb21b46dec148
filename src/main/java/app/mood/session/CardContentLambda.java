/*
 * Stores a UI state, a tag and two callbacks so that, when Compose invokes it with a Composer, it
 * draws BannerKt.BannerItem with them and returns Unit; the second invoke argument is ignored.
 */
package app.mood.session;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class CardContentLambda implements Function2 {
    public final MoodSessionUiState state;
    public final String tag;
    public final Function1 callback;
    public final Function0 onClick;

    /**
     * The trailing int is never stored, and invoke always passes 1 to RecomposeScopeImplKt.updateChangedFlags.
     */
    public CardContentLambda(final MoodSessionUiState state, final String tag, final Function1 callback, final Function0 onClick, final int n) {
        this.state = state;
        this.tag = tag;
        this.callback = callback;
        this.onClick = onClick;
    }

    /**
     * Only the first argument is used, cast to Composer, and a value of any other type fails that
     * cast; the four fields reach BannerItem in declaration order.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        BannerKt.BannerItem(this.state, this.tag, this.callback, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
