/*
 * On invoke, returns a value chosen by type: fixed log texts for 0 and 2, the
 * StreaksActivationType serializer for 1, and the Background serializer for every other type.
 */
package app.dispatch2;

import com.talratix.guarda.domain.onboarding.Background;
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType;

import kotlin.jvm.functions.Function0;

public final class MessageSupplier implements Function0 {

    public final int type;

    public MessageSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return "Movement State = Moved on wrong direction";
            case 1:
                return StreaksActivationType.createSerializer();
            case 2:
                return "onExecutionPaused";
            // Negative and out-of-range types land here too.
            default:
                return Background.createSerializer();
        }
    }
}
