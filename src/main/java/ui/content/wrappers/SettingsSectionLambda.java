package ui.content.wrappers;

import Bp.h_2;

import SJ.F_2;

import function.o;

import game.viewmodel.ExerciseScreensKt;

/**
 * The constructor used sets kind. The String one gives 0 (SectionTitle) and the Integer one gives
 * 1 (RiveAnimation), and the shared field's type follows from that.
 */
public final class SettingsSectionLambda implements o {
    public final int kind;
    public final Object $$this$SettingsSectionHeader;
    public final int $titleTintRes;

    public SettingsSectionLambda(int titleTintRes, int changed, Integer value) {
        this.kind = 1;
        this.$$this$SettingsSectionHeader = value;
        this.$titleTintRes = titleTintRes;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ((Number) p2).intValue();
                // Neither constructor stores changed, so both branches pass the fixed flag 1.
                SettingsSectionHeader.SectionTitle(this.$titleTintRes, h_2.j(1), (S0.o) p1, (String) this.$$this$SettingsSectionHeader);
                return F_2.a;
            default:
                ((Number) p2).intValue();
                // RiveAnimation takes the tint int after the composer, which is a different order
                // from SectionTitle.
                ExerciseScreensKt.RiveAnimation((Integer) this.$$this$SettingsSectionHeader, (S0.o) p1, this.$titleTintRes, h_2.j(1));
                return F_2.a;
        }
    }

    public SettingsSectionLambda(int titleTintRes, String value, int changed) {
        this.kind = 0;
        this.$titleTintRes = titleTintRes;
        this.$$this$SettingsSectionHeader = value;
    }
}
