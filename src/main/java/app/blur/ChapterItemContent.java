/*
 * Captures the values of one SessionDetailsRow call and replays them when Compose restarts that
 * scope. invoke casts the composer and calls SessionDetailsRow with the updated flags first, then
 * the composer, the three strings and isSelected last, an order that differs from the
 * constructor's.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/** Restart lambda that re-invokes SessionDetailsRow with the captured arguments. */
public final class ChapterItemContent implements Function2 {

    public final boolean isSelected;
    public final String chapterTitle;
    public final String chapterSubtitle;
    public final String chapterAuthor;
    public final int existingFlags;

    public ChapterItemContent(boolean isSelected, String chapterTitle,
                       String chapterSubtitle, String chapterAuthor, int existingFlags) {
        this.isSelected = isSelected;
        this.chapterTitle = chapterTitle;
        this.chapterSubtitle = chapterSubtitle;
        this.chapterAuthor = chapterAuthor;
        this.existingFlags = existingFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The flags argument comes before the composer here; SessionDetailsRow's parameter order,
        // not the field order, decides the sequence of this call.
        SessionInfoComponents.SessionDetailsRow(
                RecomposeScopeImplKt.updateChangedFlags(existingFlags | 1),
                composer2, chapterTitle, chapterSubtitle, chapterAuthor,
                isSelected);
        return Unit.INSTANCE;
    }
}
