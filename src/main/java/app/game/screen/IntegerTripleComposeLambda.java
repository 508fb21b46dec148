/*
 * Holds the arguments of ResultCardKt.ResultCard and re-issues the call with the Composer passed
 * to invoke; the nullable Integer is forwarded as stored, so a null reaches ResultCard unchanged.
 */
package app.game.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class IntegerTripleComposeLambda implements Function2 {
    public final int first;
    public final int second;
    public final int third;
    public final Integer nullable;
    public final boolean flag;
    public final int count;
    public final int flags;
    public final int extra;

    /**
     * dirty is stored as count and forwarded as a normal argument; required becomes the change
     * mask and optional the trailing argument.
     */
    public IntegerTripleComposeLambda(int checkX, int checkY, int checkZ, Integer checkValue, boolean touched, int dirty, int required, int optional) {
        this.first = checkX;
        this.second = checkY;
        this.third = checkZ;
        this.nullable = checkValue;
        this.flag = touched;
        this.count = dirty;
        this.flags = required;
        this.extra = optional;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags is ORed with 1 first, so a required value of 4 yields 5 before updateChangedFlags,
        // and extra follows the mask.
        ResultCardKt.ResultCard(this.first, this.second, this.third, this.nullable, this.flag, this.count, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
