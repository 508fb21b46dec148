/*
 * Turns minLines and maxLines into a height constraint by measuring a sample text once as one line
 * and once as two lines, treating the difference as the height each extra line adds. The style is
 * first resolved for the layout direction. The font is then resolved into a state holder whose
 * value is read, so a change in that value invalidates the measurements. Each derived value sits
 * in a remembered slot and is recomputed only when its inputs change, all inside one replace group
 * that is closed on both return paths.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class MinMaxLinesModifier implements function.Function3 {
    public final int minLines;
    public final int maxLines;
    public final TextStyle textStyle;

    public MinMaxLinesModifier(int minLines,
                               int maxLines,
                               TextStyle textStyle) {
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        composer.startReplaceGroup(408240218);
        int minLines = this.minLines;
        int maxLines = this.maxLines;
        // Validation runs before the early return, so even the default pair of one and unlimited
        // reaches it.
        NextSteps.validateMinMaxLines(minLines, maxLines);
        Modifier.Companion modifierCompanion = Modifier.Companion.INSTANCE;
        // One to unlimited lines needs no constraint, so the plain Modifier is returned without
        // reading composition locals, and the group must still be ended first.
        if (minLines == 1 && maxLines == Integer.MAX_VALUE) {
            composer.endReplaceGroup();
            return modifierCompanion;
        }
        Density density = (Density) composer.consume(app.interop.ComposeLocals.LocalDensity);
        fonts.FontFamilyResolver.FontFamilyKey fontFamilyKey = (fonts.FontFamilyResolver.FontFamilyKey) composer.consume(app.interop.ComposeLocals.LocalFontFamilyResolver);
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(app.interop.ComposeLocals.LocalLayoutDirection);
        TextStyle textStyle = this.textStyle;
        // The non-short-circuit | makes every changed call run, keeping the Composer's comparison
        // sequence identical whichever input differs.
        boolean styleChanged = composer.changed(textStyle) | composer.changedInt(layoutDirection.ordinal());
        Object styleHolder = composer.rememberedValue();
        Composer.Companion.EmptyMarker composerEmpty = Composer.Companion.EMPTY;
        if (styleChanged || styleHolder == composerEmpty) {
            TextStyle resolved = androidx.compose.ui.text.T_2.a(textStyle, layoutDirection);
            composer.updateRememberedValue(resolved);
            styleHolder = resolved;
        }
        TextStyle resolvedStyle = (TextStyle) styleHolder;
        boolean fontChanged = composer.changed(fontFamilyKey) | composer.changed(resolvedStyle);
        Object fontHolder = composer.rememberedValue();
        if (fontChanged || fontHolder == composerEmpty) {
            androidx.compose.ui.text.H_2 spanStyle = resolvedStyle.a;
            fonts.FontFamilyResolver fontSizeSp = spanStyle.f;
            fonts.FontWeight fontWeight = spanStyle.c;
            if (fontWeight == null) {
                fontWeight = fonts.FontWeight.DEFAULT;
            }
            fonts.FontSlant fontSlant = spanStyle.d;
            int slantValue = fontSlant != null ? fontSlant.value : 0;
            fonts.FontSynthesis fontSynthesis = spanStyle.e;
            // An absent weight falls back to FontWeight.DEFAULT, an absent slant to 0 and an
            // absent synthesis to 65535 before the resolver is called.
            Object resolvedFont = fontFamilyKey.resolve(fontSizeSp, fontWeight, slantValue, fontSynthesis != null ? fontSynthesis.value : 65535);
            composer.updateRememberedValue(resolvedFont);
            fontHolder = resolvedFont;
        }
        runtime.MutableStateHolder mutableStateHolder = (runtime.MutableStateHolder) fontHolder;
        // Reading the holder's value here makes it an input of the one-line measurement below, so
        // a new resolved value forces remeasurement.
        Object value = mutableStateHolder.getValue();
        boolean inputsChanged = composer.changed(density) | composer.changed(fontFamilyKey) | composer.changed(textStyle) | composer.changedInt(layoutDirection.ordinal());
        boolean oneLineChanged = composer.changed(value) | inputsChanged;
        Object oneLineHolder = composer.rememberedValue();
        if (oneLineChanged || oneLineHolder == composerEmpty) {
            long oneLineSize = TextMeasurer.measure(resolvedStyle, density, fontFamilyKey, TextMeasurer.sampleText, 1);
            // Only the low 32 bits of the packed measurement are kept, and that pixel value is the
            // one-line height used below.
            oneLineHolder = Integer.valueOf((int) (oneLineSize & 4294967295L));
            composer.updateRememberedValue(oneLineHolder);
        }
        int intValue = ((Number) oneLineHolder).intValue();
        Object value2 = mutableStateHolder.getValue();
        boolean densityOrFontChanged = composer.changed(density) | composer.changed(fontFamilyKey);
        boolean styleOrFontChanged = composer.changed(textStyle) | densityOrFontChanged;
        boolean directionChanged = composer.changedInt(layoutDirection.ordinal()) | styleOrFontChanged;
        boolean twoLinesChanged = composer.changed(value2) | directionChanged;
        Object twoLinesHolder = composer.rememberedValue();
        if (twoLinesChanged || twoLinesHolder == composerEmpty) {
            String str = TextMeasurer.sampleText;
            long twoLinesSize = TextMeasurer.measure(resolvedStyle, density, fontFamilyKey, str + "\n" + str, 2);
            twoLinesHolder = Integer.valueOf((int) (twoLinesSize & 4294967295L));
            composer.updateRememberedValue(twoLinesHolder);
        }
        // Height added by each extra line: two-line height minus one-line height.
        int intValue2 = ((Number) twoLinesHolder).intValue() - intValue;
        Integer num = null;
        // With a one-line height of 20 and a two-line height of 44, each extra line adds 24, so
        // minLines 3 gives 24 * 2 + 20 = 68. minLines 1 leaves the lower bound null.
        Integer valueOf = minLines == 1 ? null : Integer.valueOf((intValue2 * (minLines - 1)) + intValue);
        // An unlimited maxLines leaves the upper bound null, while maxLines 4 with the same
        // numbers gives 24 * 3 + 20 = 92.
        if (maxLines != Integer.MAX_VALUE) {
            num = Integer.valueOf((intValue2 * (maxLines - 1)) + intValue);
        }
        // Set bounds are converted from pixels to Dp through the current density, and a null bound
        // is passed as Float.NaN in its place.
        Modifier sized = layout.SizeModifiers.heightIn(modifierCompanion, valueOf != null ? density.toDp(valueOf.intValue()) : Float.NaN, num != null ? density.toDp(num.intValue()) : Float.NaN);
        composer.endReplaceGroup();
        return sized;
    }
}
