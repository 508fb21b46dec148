/*
 * Holds a modifier and flags so that SoundOnAnimation can be called again with a given
 * ComposeContext. invoke ignores the value of its Integer argument and passes changedFlags, with
 * bit 0 set, through updateChangedFlags.
 */
package app.loki;

import androidx.compose.runtime.RecomposeScopeImplKt;
import composition.ComposeContext;

import function.TwoArgFunction;

import modifiers.UiModifier;

import results.UnitValue;


public final class IconCallWrapper implements TwoArgFunction {
    public final UiModifier modifier;
    public final int changedFlags;

    public IconCallWrapper(UiModifier modifier2, int i) {
        this.modifier = modifier2;
        this.changedFlags = i;
    }

    @Override // function.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SoundOnAnimationKt.SoundOnAnimation(this.modifier, composer, iSpreadBits);
        return UnitValue.INSTANCE;
    }
}
