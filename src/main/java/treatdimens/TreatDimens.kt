package treatdimens

import androidx.compose.ui.unit.dp

/** The sizes of the learn more page's sections: an item's label column and a section's closing image. */
object TreatDimens {
    val itemLabelWidth = 32.dp
    val footnoteSpacing = 160.dp
}
