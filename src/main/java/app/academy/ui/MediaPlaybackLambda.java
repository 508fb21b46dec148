package app.academy.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import academy3.AcademySeriesSectionItem;

import com.talratix.guarda.domain.academy.MediaOrigin;

import function.Function5;




/**
 * Composable wrapper that renders one academy section from the captured values.
 */
public final class MediaPlaybackLambda implements Function2 {
    public final int kind;
    public final int index;
    public final int position;
    public final AcademySeriesSectionItem item;
    public final Function5 launcher;
    public final MediaOrigin origin;

    /**
     * ignoredFlags is accepted but never stored.
     */
    public MediaPlaybackLambda(int kind, int index, int position, AcademySeriesSectionItem item, Function5 launcher, MediaOrigin origin, int ignoredFlags) {
        this.kind = kind;
        this.index = index;
        this.position = position;
        this.item = item;
        this.launcher = launcher;
        this.origin = origin;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming change value is only unboxed; the callee always receives spreadBits(1).
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        AcademySectionContent.renderSection(this.kind, this.index, this.position, this.item, this.launcher, this.origin, (Composer) composer, bits);
        return Unit.INSTANCE;
    }
}
