/*
 * Composer callback that calls StreaksContentSheet with nine captured values in constructor order,
 * then the composer and the adjusted flags. The values are weeklyDays, items, enabled, toDayLabel,
 * bgType, bgUrl, badge, onClose and confetti.
 */
package app.streaks.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.streaks.BackgroundType;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StreakListContent implements Function2 {
    public final Function2 $badge;
    public final BackgroundType $bgType;
    public final String $bgUrl;
    public final Function1 $confetti;
    public final boolean $enabled;
    public final int $flags;
    public final List $items;
    public final Function0 $onClose;
    /**
     * Carried as a primitive long from the constructor to the call, with no conversion.
     */
    public final long $toDayLabel;
    public final String $weeklyDays;

    /**
     * Constructor order equals StreaksContentSheet's argument order, with flags last; the field
     * declaration order differs and has no effect.
     */
    public StreakListContent(String weeklyDays, List items, boolean enabled, long toDayLabel, BackgroundType bgType, String bgUrl, Function2 badge, Function0 onClose, Function1 confetti, int flags) {
        this.$weeklyDays = weeklyDays;
        this.$items = items;
        this.$enabled = enabled;
        this.$toDayLabel = toDayLabel;
        this.$bgType = bgType;
        this.$bgUrl = bgUrl;
        this.$badge = badge;
        this.$onClose = onClose;
        this.$confetti = confetti;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The casts are unchecked; a wrong argument type throws ClassCastException.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The low bit is forced on before RecomposeScopeImplKt.updateChangedFlags, e.g. flags 4 become 5.
        StreaksCelebrationScreenKt.StreaksContentSheet(this.$weeklyDays, this.$items, this.$enabled, this.$toDayLabel, this.$bgType, this.$bgUrl, this.$badge, this.$onClose, this.$confetti, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        // Unit.INSTANCE supplies Function2's Object result.
        return Unit.INSTANCE;
    }
}
