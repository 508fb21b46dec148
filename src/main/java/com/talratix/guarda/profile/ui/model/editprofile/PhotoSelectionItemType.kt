package com.talratix.guarda.profile.ui.model.editprofile

/**
 * Represents the type of items that appear in the photo selection.
 */
enum class PhotoSelectionItemType {
    TAKE_PHOTO,
    UPLOAD_PHOTO,
    REMOVE_PHOTO,
}
