/*
 * Stores the twelve arguments of a LokiOrb call and replays that call when invoked with a
 * ComposeContext. The constructor assigns fields in parameter order and invoke passes them back in
 * the same order. Adding or moving a LokiOrb parameter therefore means changing the constructor,
 * the fields and invoke together, and the two UiModifier values must keep their order.
 */
package app.loki;

import androidx.compose.runtime.RecomposeScopeImplKt;
import composition.ComposeContext;

import function.OneArgFunction;
import function.TwoArgFunction;

import material.ComponentColors;
import material.ComponentStyle;

import modifiers.UiModifier;

import results.UnitValue;


public final class ProgressCallWrapper implements TwoArgFunction {
    public final OneArgFunction onValueChange;
    public final float progress;
    public final int defaultFlags;
    public final int changedFlags;
    public final boolean enabled;
    public final LokiOrbState colors;
    public final UiModifier trailingModifier;
    public final boolean checked;
    public final int strokeWidth;
    public final ComponentStyle border;
    public final ComponentColors shape;
    public final UiModifier modifier;

    public ProgressCallWrapper(UiModifier modifier2, UiModifier modifier3, LokiOrbState lokiOrbState, boolean z, boolean z2, float f, ComponentColors componentColors, ComponentStyle componentStyle, int i, OneArgFunction function1, int i2, int i3) {
        this.modifier = modifier2;
        this.trailingModifier = modifier3;
        this.colors = lokiOrbState;
        this.enabled = z;
        this.checked = z2;
        this.progress = f;
        this.shape = componentColors;
        this.border = componentStyle;
        this.strokeWidth = i;
        this.onValueChange = function1;
        this.defaultFlags = i2;
        this.changedFlags = i3;
    }

    @Override // function.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // defaultFlags with bit 0 set goes right after the composer, while changedFlags is passed
        // unchanged as the last argument. The Integer argument is unboxed and then dropped.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
        LokiOrbKt.LokiOrb(this.modifier, this.trailingModifier, this.colors, this.enabled, this.checked, this.progress, this.shape, this.border, this.strokeWidth, this.onValueChange, composer, iSpreadBits, this.changedFlags);
        return UnitValue.INSTANCE;
    }
}
