package app.academy.ui;

import kotlin.Unit;
import academy3.AcademySeriesSectionItem;

import com.talratix.guarda.domain.academy.MediaOrigin;

import function.Function5;

import kotlin.jvm.functions.Function0;


public final class MediaLaunchAction implements Function0 {

    public final Function5 launcher;
    public final AcademySeriesSectionItem item;
    public final int startIndex;
    public final int endIndex;
    public final MediaOrigin origin;

    public MediaLaunchAction(Function5 launcher, AcademySeriesSectionItem item, int startIndex, int endIndex, MediaOrigin origin) {
        this.launcher = launcher;
        this.item = item;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.origin = origin;
    }

    @Override
    public Object invoke() {
        // Argument order must match the launcher's five parameters: id, title, start, end, origin.
        launcher.invoke(item.id4, item.title4, startIndex, endIndex, origin);
        return Unit.INSTANCE;
    }
}
