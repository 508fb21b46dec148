package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.hub.programs.TriageCardButtonKt;
import kotlin.jvm.functions.Function0;

public final class ComposableInvokerM implements Function2 {
    public final int classId;
    public final boolean $enabled;
    public final Function0 $onClick;

    /**
     * This constructor sets classId to 1, which routes invoke to triageCardButton. changed is
     * ignored.
     */
    public ComposableInvokerM(int changed, Function0 onClick, boolean enabled) {
        this.classId = 1;
        this.$enabled = enabled;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // classId selects which of the two composables this lambda renders
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // All of p2 is read here. When its low two bits equal 2, the second argument is
                // false: 2 gives false and 3 gives true. A false result runs only composer.skipToGroupEnd().
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // Here composer comes before onClick and enabled, an order that differs from
                    // the other branch.
                    ActionCardKt.ActionCard(2131969210, 2131969209, 0, composer, this.$onClick, this.$enabled);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any classId other than 0 ends up here.
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TriageCardButtonKt.triageCardButton(this.$enabled, this.$onClick, composer2, flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * classId 0 routes invoke to the ActionCard branch.
     */
    public ComposableInvokerM(Function0 onClick, boolean enabled) {
        this.classId = 0;
        this.$enabled = enabled;
        this.$onClick = onClick;
    }
}
