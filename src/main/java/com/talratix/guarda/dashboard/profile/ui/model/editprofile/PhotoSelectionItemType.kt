/*
 * Kinds of entries in a photo selection list, one per photo action.
 */
package com.talratix.guarda.dashboard.profile.ui.model.editprofile

enum class PhotoSelectionItemType {
    TAKE_PHOTO,
    UPLOAD_PHOTO,
    REMOVE_PHOTO
}
