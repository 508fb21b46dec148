/*
 * Replays MediaFileInfo.FileNameLabel with title and subtitle when invoked with a Composer.
 * maxLines is not a line count here: it is OR'd with 1 and passed through updateChangedFlags as
 * the changed mask.
 */
package app.chat.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class TextFieldComposable implements Function2 {
    public final String subtitle;
    public final String title;
    public final int maxLines;

    public TextFieldComposable(String title, String subtitle, int maxLines) {
        this.title = title;
        this.subtitle = subtitle;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example, maxLines 2 gives updateChangedFlags(3).
        MediaFileInfo.FileNameLabel(this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1));
        return Unit.INSTANCE;
    }
}
