/*
 * Fills a lazy list for the pain-area step in this order: a heading item, one checkbox per area, a
 * row shown only when enabled, then the continue button. Clicking a checkbox reports its area
 * through onAreaClick, and the button calls onContinue.
 */
package enrollment.painareas

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.ui.composables.CheckBox
import app.ui.dimens11.Dimens
import app.enrollment.painareas.EnrollmentPainArea
import app.compose.screen.ThemeLocals

internal class PainAreasLazyContent(
    private val areaLabels: Map<EnrollmentPainArea, *>,
    private val areas: List<EnrollmentPainArea>,
    val enabled: Boolean,
    val onAreaClick: (EnrollmentPainArea) -> Unit,
    val onContinue: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = PainAreasSingletons.painAreasComposable)
        // Each area's key must be unique among the areas for the lazy list. The content-type
        // handler always returns null, so all rows share one type.
        scope.items(
            areas.size, key = {
                areas[it].key
            }, contentType = ListItemOrCancelHandler(areas, 0)) { index ->
            val area = areas[index]
            // A box is checked when any labelled area has this area's key, so areas are matched by
            // key rather than by object.
            CheckBox(
                modifier = Modifier.padding(top = Dimens.sizeSixteen),
                area = area,
                checked = areaLabels.keys.any { it.key == area.key },
                onCheckedChange = onAreaClick,
                text = area.text,
                image = area.image,
                maxLines = 2,
                minLines = 2,
                textColor = ThemeLocals.colors.current.textPrimary,
                checkColor = if (enabled) {
                    ThemeLocals.colors.current.primary
                } else {
                    ThemeLocals.colors.current.secondary
                },
            )
        }

        scope.item {
            with(ToggleHeaderItem(enabled)) { Content() }
        }

        scope.item {
            with(ButtonCardContent(onClick = onContinue)) { Content() }
        }
    }


}
