/*
 * Stores the arguments of LazyContainer and calls it again with a supplied composer, forcing
 * execution by ORing 1 into the stored changed flags. The second invoke argument is ignored.
 */
package editprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import function.Invokable1;
import function.Invokable2;

import lists.ListScrollState;



import runtime.ComposerHandle;


public final class ProfileSectionContent implements Invokable2 {
    /**
     * Changed flags from the first call, passed on through updateChangedFlags.
     */
    public final int $changed;
    public final Modifier $modifier;
    public final ListScrollState scrollState;
    public final Invokable1 content;

    public ProfileSectionContent(Modifier modifier2, ListScrollState listScrollState, Invokable1 invokable1, int i) {
        this.$modifier = modifier2;
        this.scrollState = listScrollState;
        this.content = invokable1;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        EditProfileScreenKt.LazyContainer(this.$modifier, this.scrollState, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
