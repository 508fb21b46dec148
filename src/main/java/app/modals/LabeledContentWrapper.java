/*
 * Stores the arguments of a labeled content block, namely the state, the edit and info callbacks
 * and four strings. Each time the runtime invokes it with a Composer, it replays them into
 * LabeledContentRenderer.renderLabeledContent. Nothing is recomputed between calls: each call uses
 * the captured values and the stored flags.
 */
package app.modals;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import modal.ModalComponentState;

public final class LabeledContentWrapper implements Function2 {
    public final ModalComponentState state;
    public final Function0 onEdit;
    public final Function0 onInfo;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String infoModalDescription;
    /**
     * The low bit is ORed in before use, so a stored 2 is passed as updateChangedFlags(3).
     */
    public final int flags;

    public LabeledContentWrapper(ModalComponentState state, Function0 onEdit, Function0 onInfo, String title, String subtitle, String description, String infoModalDescription, int flags) {
        this.state = state;
        this.onEdit = onEdit;
        this.onInfo = onInfo;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.infoModalDescription = infoModalDescription;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The low bit is set first, so flags 0 and 1 both pass 1 to RecomposeScopeImplKt.updateChangedFlags. changedArg is ignored.
        int updatedRFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The argument order must match renderLabeledContent's parameters. The four strings share
        // one type, so swapping two of them would still compile.
        LabeledContentRenderer.renderLabeledContent(state, onEdit, onInfo, title, subtitle, description, infoModalDescription, composer, updatedRFlags);
        return Unit.INSTANCE;
    }
}
