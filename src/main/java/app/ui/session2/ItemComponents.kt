package app.ui.session2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import formatting.toDisplayText
import model.FlagDto
import modifiers.tagged
import sections.ExpandableSection
import sections.ItemHeader
import sections.LoadingIndicator
import sections.SectionHeader
import spacers.emitLayoutNode
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalCaptionTypography

/**
 * # ItemComponents.kt
 *
 * Componentes reutilizables para representar un ítem individual.
 *
 * Incluye:
 * - ItemCard: card principal con encabezado, datos del ítem y sección expandible
 * - LabeledText: texto etiquetado que ocupa el espacio restante de la fila
 */

/**
 * Card individual de un ítem.
 *
 * Mientras [state] es true solo muestra el indicador de carga.
 *
 * @param modifier Modificador aplicado al contenedor.
 * @param item Objeto FlagDto con los datos del ítem.
 * @param title Etiqueta aplicada a la card.
 * @param message Texto mostrado en el encabezado.
 * @param description Texto mostrado dentro de la sección expandible.
 * @param state Si es true, se muestra el indicador de carga.
 * @param onClick Acción del encabezado.
 */
@Composable
fun ItemCard(
    modifier: Modifier = Modifier,
    item: FlagDto?,
    title: String?,
    message: String?,
    description: String?,
    state: Boolean,
    onClick: () -> Unit
) {
    // The caller's modifier wraps both the loading and the loaded state.
    Column(modifier) {
        // While loading, the card and its header click target are not shown at all.
        if (state) {
            LoadingIndicator()
        } else {
            // Padding comes before background, so the card background is inset from the edges and
            // the outer horizontal padding stays transparent.
            Box(
                Modifier
                    .tagged(title)
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.medium)
                    .background(
                        LocalAppColors.current.cardBackground,
                        LocalAppShapes.current.cardShape
                    )
            ) {
                Column(Modifier.padding(Spacing.medium)) {
                    SectionHeader(
                        stringResource(2131953565),
                        message = message,
                        onClick = onClick
                    )

                    emitLayoutNode(
                        Modifier.height(Spacing.medium)
                    )

                    // The values may be null here; toDisplayText receives them unchanged.
                    ItemHeader(
                        toDisplayText(item?.name),
                        toDisplayText(item?.id)
                    )

                    emitLayoutNode(
                        Modifier.height(Spacing.large)
                    )

                    // A missing item or description gives the section an empty string instead of
                    // null.
                    ExpandableSection(item?.description ?: "") {
                        // LabeledText needs a RowScope for weight, so this content lambda must be
                        // a row-scoped slot.
                        LabeledText(item?.name, description)
                    }
                }
            }
        }
    }
}

/**
 * Texto con una etiqueta aplicada, que ocupa el ancho restante de la fila.
 *
 * No muestra nada si [text] es nulo.
 *
 * @param title Etiqueta aplicada al texto.
 * @param text Texto principal.
 */
@Composable
fun RowScope.LabeledText(
    title: String?,
    text: String?
) {
    // A null text emits nothing, so the row keeps no empty weighted slot.
    text?.let {
        // The weight takes the width left over by the row's other children; longer text is cut
        // after three lines.
        Text(
            it,
            modifier = Modifier
                .tagged(title)
                .weight(1f),
            color = LocalAppColors.current.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = LocalCaptionTypography.current.regular
        )
    }
}
