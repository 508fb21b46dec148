/*
 * Captures the arguments of one LokiSwitch call so it can be replayed later as a two-argument
 * function of a ComposeContext and an Integer. Each invoke forwards the stored values unchanged,
 * apart from the flag adjustment below.
 */
package app.loki;

import androidx.compose.runtime.RecomposeScopeImplKt;
import composition.ComposeContext;

import function.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import material.ComponentPalette;
import material.ComponentShape;

import modifiers.UiModifier;

import results.UnitValue;


public final class ComposableCallWrapper implements TwoArgFunction {
    public final boolean checked;
    public final int defaultFlags;
    public final Function0 onCheckedChange;
    public final UiModifier modifier;
    public final ComponentShape shape;
    public final int changedFlags;
    public final ComponentPalette colors;

    public ComposableCallWrapper(UiModifier modifier2, boolean z, ComponentShape componentShape, ComponentPalette componentPalette, Function0 function0, int i, int i2) {
        this.modifier = modifier2;
        this.checked = z;
        this.shape = componentShape;
        this.colors = componentPalette;
        this.onCheckedChange = function0;
        this.defaultFlags = i;
        this.changedFlags = i2;
    }

    @Override // function.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured defaultFlags before updateChangedFlags. The incoming
        // Integer is unboxed but not used, so the same captured flags go out on every call;
        // changedFlags is passed last untouched.
        int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
        LokiSwitchKt.LokiSwitch(this.modifier, this.checked, this.shape, this.colors, this.onCheckedChange, composer, iSpreadBits, this.changedFlags);
        return UnitValue.INSTANCE;
    }
}
