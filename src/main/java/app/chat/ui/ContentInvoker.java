/*
 * Stores the arguments of the program list screen so they can be replayed as a (Composer, Integer)
 * lambda. Each invoke passes the stored list state, text, count, two flags and action, together
 * with the given composer, to ProgramScreens.ProgramListScreen and returns Unit.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lists.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ContentInvoker implements Function2 {
    public final LazyListState listState;
    public final String text;
    public final int count;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 action;

    /**
     * The trailing int is not stored.
     */
    public ContentInvoker(LazyListState lazyListState, String str, int i, boolean z, boolean z4, Function0 function0, int i2) {
        this.listState = lazyListState;
        this.text = str;
        this.count = i;
        this.firstFlag = z;
        this.secondFlag = z4;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only cast, and flags built from 1 are sent in its place.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ProgramScreens.ProgramListScreen(this.listState, this.text, this.count, this.firstFlag, this.secondFlag, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
