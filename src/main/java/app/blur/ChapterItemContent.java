package app.blur;

/** Restart lambda that re-invokes SessionDetailsRow with the captured arguments. */
public final class ChapterItemContent implements iK.o {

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
        S0.o composer2 = (S0.o) composer;
        // SessionDetailsRow takes flags and composer first and isSelected last, unlike the field
        // order. The flags are existingFlags with the low bit set.
        SessionInfoComponents.SessionDetailsRow(
                Bp.h_2.j(existingFlags | 1),
                composer2, chapterTitle, chapterSubtitle, chapterAuthor,
                isSelected);
        return SJ.F_2.a;
    }
}
