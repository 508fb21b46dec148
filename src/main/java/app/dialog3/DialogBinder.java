package app.dialog3;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

/**
 * Replays ContentDialog with the same modifier, callback and content, so the call can be repeated
 * with the values captured here.
 */
public final class DialogBinder implements iK.o {
    public final h1.k_2 $modifier;
    public final Function0 $onDismissRequest;
    public final a1.i_2 $content;
    public final int $$changed;

    public DialogBinder(h1.k_2 modifier, Function0 onDismissRequest, a1.i_2 content, int changed) {
        this.$modifier = modifier;
        this.$onDismissRequest = onDismissRequest;
        this.$content = content;
        this.$$changed = changed;
    }

    // Re-invokes the composable with the captured arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        // The low bit is forced on, so 0 becomes 1 and 1 stays 1.
        int flags = Bp.h_2.j(this.$$changed | 1);
        AlertDialogKt.ContentDialog(this.$modifier, this.$onDismissRequest, this.$content, composer, flags);
        return F_2.a;
    }
}
