package app.chat.media;

import SJ.F_2;
import app.counter2.SolbeLiaScreenKt;
import app.counter2.SolbeLiaUiState;
import com.talratix.guarda.chat.ui.media.MediaStatus;
import kotlin.jvm.functions.Function0;
import rL.D_2;

/**
 * Two composables behind one class. The constructor fixes kind: 0 for the media info row, 1 for PT
 * selection. Kind decides how media, caption, text and label are cast.
 */
public final class ChatMediaComposable implements iK.o {
    public final Object media;
    public final int kind;
    public final h1.k_2 state;
    public final boolean flag;
    public final Object caption;
    public final Object text;
    public final Object label;

    /**
     * The trailing int is not stored.
     */
    public ChatMediaComposable(h1.k_2 state, SolbeLiaUiState media, boolean flag, D_2 caption, y0.b_2 text, Function0 label, int i) {
        this.kind = 1;
        this.state = state;
        this.media = media;
        this.flag = flag;
        this.caption = caption;
        this.text = text;
        this.label = label;
    }

    public ChatMediaComposable(h1.k_2 state, boolean flag, MediaStatus media, String caption, String text, String label, int i) {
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
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                // The mask is the constant h_2.j(49), independent of any constructor argument.
                MediaFileInfo.MediaInfoRow(this.state, this.flag, (MediaStatus) this.media, (String) this.caption, (String) this.text, (String) this.label, composer, Bp.h_2.j(49));
                return F_2.a;
            default:
                S0.o composer2 = (S0.o) p1;
                ((Integer) p2).getClass();
                // The mask is the constant h_2.j(1).
                SolbeLiaScreenKt.SolbeLiaContent(this.state, (SolbeLiaUiState) this.media, this.flag, (D_2) this.caption, (y0.b_2) this.text, (Function0) this.label, composer2, Bp.h_2.j(1));
                return F_2.a;
        }
    }
}
