package app.video;

import SJ.F_2;

import androidx.compose.ui.text.S_2;

import com.talratix.guarda.mind.session.logic.domain.VideoActivityType;

import function.o;

public final class VideoActivityLambda2 implements o {
    public final String title;
    public final S_2 textStyle;
    public final HeartRateBarState item;
    public final long color;
    public final VideoActivityType activityType;
    public final int flags;

    /**
     * Parameter names don't match the fields: "item" fills color and "color" fills activityType.
     * Pass arguments by type order.
     */
    public VideoActivityLambda2(String str, S_2 mediaMetadata, HeartRateBarState state, long item, VideoActivityType color, int i) {
        this.title = str;
        this.textStyle = mediaMetadata;
        this.item = state;
        this.color = item;
        this.activityType = color;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // flags gets bit 0 forced on before Bp.h_2.j, so 6 becomes 7.
        VideoScreenKt.MindControls(this.title, this.textStyle, this.item, this.color, this.activityType, composer, Bp.h_2.j(this.flags | 1));
        return F_2.a;
    }
}
