/*
 * Captures the arguments of SyteNixBadgesKt.SyteNixBadges. On each invoke it calls that function
 * again with them and with the Composer received as the first argument, then returns Unit.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class CallbackLambda implements Function2 {
    public final boolean $darkTheme;
    public final Modifier $modifier;
    public final Function1 $palette;
    public final Function0 $sendFeedback;
    public final Function0 $sendParentTelegram;
    public final String $studentId;
    public final String $teacherContact;
    public final String $teacherLabel$inlined;
    public final String $teacherSummary;
    public final long $userId;

    /**
     * Values are stored one to one in the order SyteNixBadges takes them. Four of them are
     * Strings: summary, label, contact and student id. A swapped order at a call site still
     * compiles and silently mixes them up.
     */
    public CallbackLambda(final Modifier modifier, final String str, final String str2, final String str3, final String str4, final boolean z, final long j, final Function1 function1, final Function0 function0, final Function0 function02, final int i) {
        this.$modifier = modifier;
        this.$teacherSummary = str;
        this.$teacherLabel$inlined = str2;
        this.$teacherContact = str3;
        this.$studentId = str4;
        this.$darkTheme = z;
        this.$userId = j;
        this.$palette = function1;
        this.$sendParentTelegram = function0;
        this.$sendFeedback = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags passed on are always updateChangedFlags(1), a fixed value that does
        // not come from the caller. The first argument must be a Composer or the cast throws.
        SyteNixBadgesKt.SyteNixBadges(this.$modifier, this.$teacherSummary, this.$teacherLabel$inlined, this.$teacherContact, this.$studentId, this.$darkTheme, this.$userId, this.$palette, this.$sendParentTelegram, this.$sendFeedback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Function2 must return an object, so Unit.INSTANCE stands for the empty result.
        return Unit.INSTANCE;
    }
}
