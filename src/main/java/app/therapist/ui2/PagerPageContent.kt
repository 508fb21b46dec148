/*
 * Shows one pager page as the card for items[page], converting currentPage with pxToDpInt and
 * passing both callbacks through unchanged.
 */
package app.therapist.ui2

import androidx.compose.runtime.Composable
import resources.pxToDpInt
import therapist.PhysicalTherapistOption

@Composable
fun PagerPageContent(
    items: List<PhysicalTherapistOption>,
    currentPage: Int,
    onSelect: (Int) -> Unit,
    onClick: () -> Unit,
    page: Int,
) {
    PhysicalTherapistOptionCard(
        items[page],
        pxToDpInt(currentPage),
        onSelect,
        onClick
    )
}
