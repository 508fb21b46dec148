/*
 * One photo-selection option: Int image and text values, a type, and a visibility flag.
 */
package profile.ui.state

import com.talratix.guarda.profile.ui.model.editprofile.PhotoSelectionItemType

data class PhotoSelectionItem(
    val image: Int,
    val text: Int,
    val type: PhotoSelectionItemType,
    val isVisible: Boolean,
)
