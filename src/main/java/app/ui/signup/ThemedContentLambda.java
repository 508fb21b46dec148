/*
 * Composable restart lambda that stores a Modifier, a String, a float, a Function0 and changed
 * flags. On invoke it calls SignupContinueButtonKt.SignupContinueButton with them and the Composer
 * it receives.
 */
package app.ui.signup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ThemedContentLambda implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags passed on are built from the constructor's int.
        SignupContinueButtonKt.SignupContinueButton(
            this.composer,
            this.tag,
            this.elevation,
            this.content,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return Unit.INSTANCE;
    }

    public ThemedContentLambda(
        Modifier modifier2,
        String str,
        float f,
        Function0 function02,
        int i
    ) {
        this.composer = modifier2;
        this.tag = str;
        this.elevation = f;
        this.content = function02;
        this.changedFlags = i;
    }

    /**
     * Holds the Modifier passed as the first argument; the local composer in invoke is the actual
     * Composer.
     */
    public final Modifier composer;
    public final float elevation;

    public final Function0 content;

    public final String tag;

    /**
     * Caller's changed flags, ORed with 1 on each invoke.
     */
    private final int changedFlags;

}
