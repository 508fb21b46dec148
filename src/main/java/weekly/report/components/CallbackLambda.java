package weekly.report.components;

import kotlin.jvm.functions.Function0;

public final class CallbackLambda implements iK.o {
    public final boolean $darkTheme;
    public final h1.k_2 $modifier;
    public final iK.k_2 $palette;
    public final Function0 $sendFeedback;
    public final Function0 $sendParentTelegram;
    public final String $studentId;
    public final String $teacherContact;
    public final String $teacherLabel$inlined;
    public final String $teacherSummary;
    public final long $userId;

    public CallbackLambda(final h1.k_2 modifier, final String str, final String str2, final String str3, final String str4, final boolean z, final long j, final iK.k_2 function1, final Function0 function0, final Function0 function02, final int i) {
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
        S0.o composer = (S0.o) obj;
        // Arguments must match the callee's parameter order exactly. The Telegram callback
        // (function0) comes before the feedback callback (function02), so swapping them in the
        // constructor swaps the buttons' actions.
        SyteNixBadgesKt.SyteNixBadges(this.$modifier, this.$teacherSummary, this.$teacherLabel$inlined, this.$teacherContact, this.$studentId, this.$darkTheme, this.$userId, this.$palette, this.$sendParentTelegram, this.$sendFeedback, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
