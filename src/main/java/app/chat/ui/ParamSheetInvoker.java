/*
 * Stores the inputs of a navigation bar so it can be composed as a (Composer, Integer) lambda.
 * Invoke casts the composer, checks that the flags are an Integer, and calls
 * NavigationBarKt.NavigationBar with the stored state, text, count, three flags and two actions,
 * then returns Unit.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lists.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ParamSheetInvoker implements Function2 {
    public final LazyListState listState;
    public final String text;
    public final int count;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final boolean thirdFlag;

    /**
     * The trailing int is dropped. z5 becomes the third flag, which is passed last, just before
     * the composer.
     */
    public ParamSheetInvoker(LazyListState lazyListState, String str, int i, boolean z, boolean z4, Function0 function0, Function0 function02, boolean z5, int i2) {
        this.listState = lazyListState;
        this.text = str;
        this.count = i;
        this.firstFlag = z;
        this.secondFlag = z4;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdFlag = z5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags built from 1 replace the caller's value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NavigationBarKt.NavigationBar(this.listState, this.text, this.count, this.firstFlag, this.secondFlag, this.firstAction, this.secondAction, this.thirdFlag, composer, changed);
        return Unit.INSTANCE;
    }
}
