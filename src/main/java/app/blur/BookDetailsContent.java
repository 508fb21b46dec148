/*
 * Holds the arguments of one SessionCard call so that Compose can repeat that call when its scope
 * is recomposed. The constructor stores the values unchanged, and invoke casts the composer,
 * derives fresh changed bits from existingFlags and calls SessionCard with the same six values in
 * constructor order, followed by the composer and the bits.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/** Restart lambda that re-invokes SessionCard with the captured arguments. */
public final class BookDetailsContent implements Function2 {

    public final boolean isFavorite;
    public final String title;
    public final float rating;
    public final String author;
    public final String publisher;
    public final String year;
    public final int existingFlags;

    public BookDetailsContent(boolean isFavorite, String title, float rating,
                       String author, String publisher, String year, int existingFlags) {
        this.isFavorite = isFavorite;
        this.title = title;
        this.rating = rating;
        this.author = author;
        this.publisher = publisher;
        this.year = year;
        this.existingFlags = existingFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // ORing in 1 sets the lowest bit before the update, so existingFlags 0 enters
        // updateChangedFlags as 1 and 6 enters as 7.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(existingFlags | 1);
        SessionInfoComponents.SessionCard(isFavorite, title, rating, author,
                publisher, year, (Composer) composer, changedBits);
        return Unit.INSTANCE;
    }
}
