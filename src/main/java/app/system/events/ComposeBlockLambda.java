/*
 * Restart lambda for two composables that take a string and a Function1. Kind 0 recomposes
 * SystemEventEffect and any other kind recomposes InstructionsDialog. Both branches pass count
 * ORed with 1 through updateChangedFlags, so count = 4 becomes updateChangedFlags(5).
 */
package app.system.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.about.AboutSections;
import kotlin.Unit;
import function.Function1;

public final class ComposeBlockLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function1 content;
    public final int count;

    public ComposeBlockLambda(String text, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.content = content;
        this.count = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Despite its name, this local holds the kind that the switch tests, not recomposition
        // flags.
        int changed = this.kind;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        switch (changed) {
            case 0: {
                String tag = this.text;
                Function1 content = this.content;
                int flags = this.count;
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SystemEventEffectKt.SystemEventEffect(tag, content, composer, updated);
                return Unit.a;
            }
            default: {
                String tag = this.text;
                Function1 content = this.content;
                int flags = this.count;
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AboutSections.InstructionsDialog(tag, content, composer, updated);
                return Unit.a;
            }
        }
    }
}
