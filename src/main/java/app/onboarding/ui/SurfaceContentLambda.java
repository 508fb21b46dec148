/*
 * Makes a ProgressiveLoadingCardKt.ProgressiveLoadingCard call again with a stored modifier, two
 * strings, four long values, a nullable Boolean and a click callback.
 */
package app.onboarding.ui;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;



public final /* synthetic */ class SurfaceContentLambda implements Function2 {
    public final /* synthetic */ long startMs;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ Modifier theme;
    public final /* synthetic */ long endMs;
    public final /* synthetic */ String title;
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    public final /* synthetic */ Boolean enabled;
    public final /* synthetic */ String subtitle;
    public final /* synthetic */ long delayMs;
    public final /* synthetic */ long durationMs;

    /**
     * The trailing int is not stored. The longs land in startMs, durationMs, delayMs and endMs in
     * that order, which is also the order invoke passes them.
     */
    public /* synthetic */ SurfaceContentLambda(Modifier modifier2, String str, String str2, long j, long j2, long j3, long j4, Boolean bool, Function0 function0, int i) {
        this.theme = modifier2;
        this.title = str;
        this.subtitle = str2;
        this.startMs = j;
        this.durationMs = j2;
        this.delayMs = j3;
        this.endMs = j4;
        this.enabled = bool;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer j = (Composer) obj;
        Integer num = (Integer) obj2;
        num.intValue();
        // The flags come from a fixed constant rather than the constructor's int or the int given
        // to invoke, so every call uses the same value.
        int o = RecomposeScopeImplKt.updateChangedFlags(24577);
        ProgressiveLoadingCardKt.ProgressiveLoadingCard(this.theme, this.title, this.subtitle, this.startMs, this.durationMs, this.delayMs, this.endMs, this.enabled, this.onClick, j, o);
        return Unit.INSTANCE;
    }
}
