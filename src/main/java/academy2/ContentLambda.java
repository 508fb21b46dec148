/*
 * Composable callback that calls AcademyScreenKt.SectionContent for one section on each
 * invocation. It passes the captured modifier, index, click handlers, media origin and the
 * caller's changed and defaults masks, so each call repeats the original arguments.
 */
package academy2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import academy3.AcademySection;

import com.talratix.guarda.domain.academy.MediaOrigin;

public final class ContentLambda implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final AcademySection section;
    public final Function3 onItemClick;
    public final iK.r_2 onMediaClick;
    public final MediaOrigin mediaOrigin;
    /**
     * Bit mask from the caller; invoke sets its lowest bit before passing it through
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed through unchanged as SectionContent's last argument.
     */
    public final int defaults;

    public ContentLambda(Modifier modifier, int index, AcademySection section, Function3 onItemClick, iK.r_2 onMediaClick, MediaOrigin mediaOrigin, int changed, int defaults) {
        this.modifier = modifier;
        this.index = index;
        this.section = section;
        this.onItemClick = onItemClick;
        this.onMediaClick = onMediaClick;
        this.mediaOrigin = mediaOrigin;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Example: changed = 4 becomes 4 | 1 = 5 before updateChangedFlags, while a value whose
        // low bit is already set, such as 7, stays 7.
        AcademyScreenKt.SectionContent(this.modifier, this.index, this.section, this.onItemClick, this.onMediaClick, this.mediaOrigin, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
