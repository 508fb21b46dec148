/*
 * Replays FormComposablesKt.showSelectorWheelDialog with five booleans, a string, a float, a list,
 * a TextSource and two callbacks. invoke copies each field into a local before the call, which
 * leaves the values passed unchanged.
 */
package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import app.selectorwheel.TextSource;

import function.Function1;

import kotlin.jvm.functions.Function0;




/**
 * The five consecutive boolean fields map by position onto the first five parameters of
 * showSelectorWheelDialog, so their order must stay in step with the callee's.
 */
public final class ListSectionLambda implements Function2 {
    public final boolean f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final boolean f$4;
    public final String f$5;
    public final float f$6;
    public final List f$7;
    public final TextSource f$8;
    public final Function0 f$9;
    public final Function1 f$10;
    public final int f$11;
    public final int f$12;

    public ListSectionLambda(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, String str, float f, List list, TextSource textSource, Function0 function0, Function1 function1, int i2, int i3) {
        this.f$0 = z;
        this.f$1 = z2;
        this.f$2 = z3;
        this.f$3 = z4;
        this.f$4 = z5;
        this.f$5 = str;
        this.f$6 = f;
        this.f$7 = list;
        this.f$8 = textSource;
        this.f$9 = function0;
        this.f$10 = function1;
        this.f$11 = i2;
        this.f$12 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean z = this.f$0;
        boolean z2 = this.f$1;
        boolean z3 = this.f$2;
        boolean z4 = this.f$3;
        boolean z5 = this.f$4;
        String str = this.f$5;
        float f = this.f$6;
        List list = this.f$7;
        TextSource textSource = this.f$8;
        Function0 function0 = this.f$9;
        Function1 function1 = this.f$10;
        // f$11 has bit 0 forced before updateChangedFlags, so 0 becomes 1. f$12 is passed without
        // adjustment.
        FormComposablesKt.showSelectorWheelDialog(z, z2, z3, z4, z5, str, f, list, textSource, function0, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$11 | 1), this.f$12);
        return Unit.INSTANCE;
    }
}
