/*
 * Captures ten values of a ComposeComponents.ContentItem call so the item can be redrawn with
 * identical inputs when Compose restarts its scope.
 */
package app.ui.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




import goal.ProgramGoal;

import kotlin.jvm.functions.Function0;


public final class FlagContentLambda implements Function2 {

    public final Modifier modifier;
    public final ProgramGoal style;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaults;
    public final String title;
    public final String subtitle;
    public final boolean isActive;
    public final String hint;
    public final String label;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The order differs from the field declarations: title sits between modifier and the
        // ProgramGoal, and isActive comes before onClick; changedFlags gets bit 0 set, while
        // defaults is passed through unchanged.
        ComposeComponents.ContentItem(this.modifier, this.title, this.style, this.subtitle, this.hint, this.label, this.isActive, this.onClick, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaults);
        return Unit.INSTANCE;
    }

    /**
     * Arguments map in order: str to title, str2 to subtitle, str3 to hint, str4 to label, i to
     * changedFlags and i2 to defaults.
     */
    public FlagContentLambda(Modifier modifier, String str, ProgramGoal programGoal, String str2, String str3, String str4, boolean b, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.title = str;
        this.style = programGoal;
        this.subtitle = str2;
        this.hint = str3;
        this.label = str4;
        this.isActive = b;
        this.onClick = function0;
        this.changedFlags = i;
        this.defaults = i2;
    }
}
