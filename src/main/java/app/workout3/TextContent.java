/*
 * Replays a PlaybackControlsKt.LanguageSelector call with the captured icon, language string, text
 * color, background color and selection callback. Both colors are kept as long values and passed
 * through unchanged.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.collections.ExerciseIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final ExerciseIcon $icon;
    public final String $language;
    public final long $textColor;
    public final long $backgroundColor;
    public final Function1 $onLanguageSelected;
    public final int $changed;

    public TextContent(ExerciseIcon exerciseIcon, String str, long j, long j2, Function1 function1, int i) {
        this.$icon = exerciseIcon;
        this.$language = str;
        this.$textColor = j;
        this.$backgroundColor = j2;
        this.$onLanguageSelected = function1;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The force bit is OR-ed into the stored $changed word, so LanguageSelector recomposes
        // even when no argument changed.
        int differentBits = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        PlaybackControlsKt.LanguageSelector(this.$icon, this.$language, this.$textColor, this.$backgroundColor, this.$onLanguageSelected, composer, differentBits);
        return Unit.INSTANCE;
    }
}
