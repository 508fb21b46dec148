package app.mind.screens;

import SJ.F_2;

import a1.i_2;

import app.animation2.BottomSheetsKt;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * The constructor picks the mode. header is a k_2 in mode 0 and an i_2 in mode 1, and the casts in
 * invoke rely on this pairing.
 */
public final class ToggleRowOrSheetBlock implements o {
    public final Function0 $content;
    public final Object $header;
    public final boolean $isDarkMode;
    public final int mode;
    public final int $$changed;

    public ToggleRowOrSheetBlock(boolean isDarkMode, Function0 content, i_2 header, int changed) {
        this.mode = 1;
        this.$isDarkMode = isDarkMode;
        this.$content = content;
        this.$header = header;
        this.$$changed = changed;
    }

    public ToggleRowOrSheetBlock(int changed, k_2 header, Function0 content, boolean isDarkMode) {
        this.mode = 0;
        this.$header = header;
        this.$content = content;
        this.$isDarkMode = isDarkMode;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        F_2 unit;
        S0.o composer = (S0.o) composerObject;
        switch (mode) {
            case 0:
                ((Number) changedObject).intValue();
                // The stored changed value is carried forward, ORed with 1. ToggleRow takes the
                // composer second, before the header.
                MindScreens.ToggleRow(Bp.h_2.j($$changed | 1), composer, (k_2) this.$header, this.$content, this.$isDarkMode);
                unit = F_2.a;
                break;
            default:
                ((Number) changedObject).intValue();
                int access$updateChangedFlags = Bp.h_2.j($$changed | 1);
                // Same flag handling as mode 0, but with BottomSheet's argument order.
                BottomSheetsKt.BottomSheet(this.$isDarkMode, this.$content, (i_2) this.$header, composer, access$updateChangedFlags);
                unit = F_2.a;
                break;
        }
        return unit;
    }
}
