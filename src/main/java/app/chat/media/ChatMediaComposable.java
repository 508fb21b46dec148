/*
 * One Function2 for two composables, chosen by kind. Kind 0 renders MediaFileInfo.MediaInfoRow
 * from a MediaStatus and three Strings. Kind 1 renders SolbeLiaScreenKt.SolbeLiaContent from a
 * SolbeLiaUiState, a CoroutineScope, a y0.b_2 and a Function0. The Object fields hold different
 * types in each kind and are cast back in invoke. Both branches pass a constant changed mask
 * instead of a stored one.
 */
package app.chat.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.counter2.SolbeLiaScreenKt;
import app.counter2.SolbeLiaUiState;
import com.talratix.guarda.chat.ui.media.MediaStatus;
import kotlin.jvm.functions.Function0;

public final class ChatMediaComposable implements Function2 {
    public final Object media;
    public final int kind;
    public final Modifier state;
    public final boolean flag;
    /**
     * Holds a CoroutineScope in kind 1 and a String in kind 0. The same applies to text (y0.b_2 or
     * String) and label (Function0 or String).
     */
    public final Object caption;
    public final Object text;
    public final Object label;

    /**
     * Kind 1. media comes before flag here, while the kind 0 constructor takes flag first.
     */
    public ChatMediaComposable(Modifier state, SolbeLiaUiState media, boolean flag, CoroutineScope caption, y0.b_2 text, Function0 label, int i) {
        this.kind = 1;
        this.state = state;
        this.media = media;
        this.flag = flag;
        this.caption = caption;
        this.text = text;
        this.label = label;
    }

    public ChatMediaComposable(Modifier state, boolean flag, MediaStatus media, String caption, String text, String label, int i) {
        this.kind = 0;
        this.state = state;
        this.flag = flag;
        this.media = media;
        this.caption = caption;
        this.text = text;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The changed mask is the constant 49 for kind 0 and 1 for kind 1, so no caller
                // bits reach updateChangedFlags in either branch.
                MediaFileInfo.MediaInfoRow(this.state, this.flag, (MediaStatus) this.media, (String) this.caption, (String) this.text, (String) this.label, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                SolbeLiaScreenKt.SolbeLiaContent(this.state, (SolbeLiaUiState) this.media, this.flag, (CoroutineScope) this.caption, (y0.b_2) this.text, (Function0) this.label, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
