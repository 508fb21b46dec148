/*
 * Returns a fixed value chosen by selector when invoked: Unit.INSTANCE, DefaultValue.DEFAULT,
 * MemberUnitType.NO_PROGRAM or the ErrorState serializer.
 */
package firmwareupdate;


import kotlin.Unit;
import com.talratix.guarda.domain.member.MemberUnitType;

import academy3.ErrorState;

import defaults.DefaultValue;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int selector;

    public ValueSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
        case 0:
            return Unit.INSTANCE;
        case 1:
            return DefaultValue.DEFAULT;
        case 2:
            return MemberUnitType.NO_PROGRAM;
        // Any selector other than 0, 1 or 2, negatives included, lands here and returns the
        // serializer.
        default:
            return ErrorState.Companion.serializer();
        }
    }
}
