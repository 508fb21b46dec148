/*
 * Composable entry point that first records which parameters changed in a dirty bit set. It then
 * fills in parameters that were not passed from the theme and Dimens. Finally it lays out
 * ToggleChipsContent with the two spacings. A parameter's two-bit group in changed is used as
 * given when set; otherwise it is computed by comparing the value, and defaulted parameters count
 * as unchanged. When restartComposer.Z() returns non-null, its d receives a ToggleGroupRestart
 * holding the resolved values.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import colors.AppColors
import app.ui.dimens11.Dimens
import model.ToggleItem
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.typography.Typography as AppTypography

/**
 * Toggle chips in a flow row; colors, text style and spacings default to the app theme.
 */
fun ToggleGroup(
    selectedColor: Long,
    unselectedColor: Long,
    textStyle: TextStyle?,
    maxLines: Int,
    overflow: Int,
    horizontalSpacing: Float,
    verticalSpacing: Float,
    textPadding: Float,
    toggles: List<*>,
    enabled: Boolean,
    onToggleChanged: Function2<Int, ToggleItem, Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var selectedColor = selectedColor
    var unselectedColor = unselectedColor
    var maxLines = maxLines
    var overflow = overflow
    var horizontalSpacing = horizontalSpacing
    var verticalSpacing = verticalSpacing
    var textPadding = textPadding
    val restartComposer = composer.startRestartGroup(1417052517)
    var dirty: Int
    // An unset bits-0x6 group compares selectedColor only when it was passed.
    if ((changed and 6) == 0) {
        dirty = changed or if ((defaults and 1) == 0 && restartComposer.changed(selectedColor)) 4 else 2
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        val unselectedColorDirty: Int
        if ((defaults and 2) == 0 && restartComposer.changed(unselectedColor)) {
            unselectedColorDirty = 32
        } else {
            unselectedColorDirty = 16
        }
        dirty = dirty or unselectedColorDirty
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if ((defaults and 4) == 0 && restartComposer.changed(textStyle)) 0x100 else 0x80
    }
    val maxLinesDefault = defaults and 8
    // A defaulted maxLines sets both bits of its group at once instead of comparing. A defaulted
    // overflow does the same with 0x6000.
    if (maxLinesDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changed(maxLines)) 2048 else 1024
    }
    val overflowDefault = defaults and 0x10
    if (overflowDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.changed(overflow)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if ((defaults and 0x20) == 0 && restartComposer.changed(horizontalSpacing)) 0x20000 else 0x10000
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or if ((defaults and 0x40) == 0 && restartComposer.changed(verticalSpacing)) 0x100000 else 0x80000
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or if ((defaults and 0x80) == 0 && restartComposer.changed(textPadding)) 0x800000 else 0x400000
    }
    // toggles and enabled have no defaults bit, so they are always compared when their group is
    // unset.
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or if (restartComposer.changed(toggles)) 67108864 else 33554432
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or if (restartComposer.changed(enabled)) 536870912 else 268435456
    }
    // onToggleChanged has no group in changed, so its comparison goes into callbackDirty: 4 if
    // changed, 2 if not.
    val callbackDirty = if (restartComposer.changed(onToggleChanged)) 4 else 2
    val style: TextStyle?
    if (restartComposer.shouldExecute((0x12492493 and dirty) != 306783378 || (callbackDirty and 3) != 2, dirty and 1)) {
        restartComposer.startDefaults()
        // On this path textStyle is kept as passed. The other path replaces selectedColor, style
        // and the three spacings with theme values only where they were not passed.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            style = textStyle
        } else {
            val colorsLocal = LocalColors
            selectedColor = if ((defaults and 1) != 0) (restartComposer.consume(colorsLocal) as AppColors).primary else selectedColor
            unselectedColor = if ((defaults and 2) != 0) (restartComposer.consume(colorsLocal) as AppColors).surface else unselectedColor
            style = if ((defaults and 4) != 0) (restartComposer.consume(LocalTypography) as AppTypography).body else textStyle
            // When their defaults bits are set, maxLines becomes Int.MAX_VALUE, overflow becomes 1
            // and unselectedColor becomes the theme's surface.
            maxLines = if (maxLinesDefault != 0) Int.MAX_VALUE else maxLines
            overflow = if (overflowDefault == 0) overflow else 1
            textPadding = if ((defaults and 0x80) != 0) Dimens.spacingMedium else textPadding
            horizontalSpacing = if ((defaults and 0x20) != 0) Dimens.spacingMedium else horizontalSpacing
            // Each of textPadding, horizontalSpacing and verticalSpacing falls back to
            // spacingMedium when not passed.
            verticalSpacing = if ((defaults and 0x40) != 0) Dimens.spacingMedium else verticalSpacing
        }
        restartComposer.endDefaults()
        // horizontalSpacing and verticalSpacing go to the layout call. textPadding travels inside
        // ToggleChipsContent as its spacing and pads each label.
        androidx.compose.foundation.layout.e_2.b(
            null, androidx.compose.foundation.layout.a_2.g(horizontalSpacing),
            androidx.compose.foundation.layout.a_2.g(verticalSpacing), null, 0, 0,
            a1.j_2.c(
                78954762,
                ToggleChipsContent(toggles, selectedColor, unselectedColor, enabled, onToggleChanged, textPadding, overflow, maxLines, style),
                restartComposer
            ),
            restartComposer, 1572864, 57
        )
    } else {
        restartComposer.skipToGroupEnd()
        // On a skip, the restart object below captures the values as passed, not theme values.
        style = textStyle
    }
    // The restart object receives the original changed and defaults alongside the resolved values.
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = ToggleGroupRestart(
            selectedColor, unselectedColor, style, maxLines, overflow, horizontalSpacing, verticalSpacing,
            textPadding, toggles, enabled, onToggleChanged, changed, defaults
        )
    }
}
