/*
 * Replays an AvatarWithLabels call with the stored modifier, font size and three strings. The
 * constructor's trailing int is dropped, so invoke always derives its changed bits from the
 * constant 1, whatever flags the original call had.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/** Restart lambda that re-invokes AvatarWithLabels with the captured arguments. */
public final class TitleRowContent implements Function2 {

    public final Modifier modifier;
    public final float fontSize;
    public final String title;
    public final String subtitle;
    public final String author;

    public TitleRowContent(Modifier modifier, float fontSize, String title,
                    String subtitle, String author, int unused) {
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // The same component ShelfHeaderContent calls, but here with stored strings and the
        // updated flags instead of 0.
        AvatarWithLabels.AvatarWithLabels(modifier, fontSize, title, subtitle, author,
                (Composer) composer, changedBits);
        return Unit.INSTANCE;
    }
}
