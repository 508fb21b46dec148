/*
 * Replays a LokiWave call with the stored modifier, three booleans, colors and style for whatever
 * ComposeContext it is invoked with.
 */
package app.loki;

import androidx.compose.runtime.RecomposeScopeImplKt;
import composition.ComposeContext;

import function.TwoArgFunction;

import material.ComponentColors;
import material.ComponentStyle;

import modifiers.UiModifier;

import results.UnitValue;


public final class SwitchCallWrapper implements TwoArgFunction {
    public final int defaultFlags;
    public final int changedFlags;
    public final UiModifier modifier;
    public final int defaultMask;
    public final ComponentStyle interactionSource;
    public final boolean enabled;
    public final ComponentColors colors;
    public final boolean selected;
    public final boolean checked;

    /**
     * z, z2 and z3 map to checked, enabled and selected in that order, so swapping boolean
     * arguments at a call site compiles but changes the result.
     */
    public SwitchCallWrapper(UiModifier modifier2, boolean z, boolean z2, boolean z3, ComponentColors componentColors, ComponentStyle componentStyle, int i, int i2, int i3) {
        this.modifier = modifier2;
        this.checked = z;
        this.enabled = z2;
        this.selected = z3;
        this.colors = componentColors;
        this.interactionSource = componentStyle;
        // changedFlags travels to LokiWave as an ordinary argument ahead of the composer, not as
        // the flag word after it.
        this.changedFlags = i;
        this.defaultFlags = i2;
        this.defaultMask = i3;
    }

    @Override // function.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // Only defaultFlags is adjusted: bit 0 is set and the result is passed after the composer,
        // with defaultMask last. The Integer argument's value never reaches LokiWave.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
        LokiWaveKt.LokiWave(this.modifier, this.checked, this.enabled, this.selected, this.colors, this.interactionSource, this.changedFlags, composer, iSpreadBits, this.defaultMask);
        return UnitValue.INSTANCE;
    }
}
