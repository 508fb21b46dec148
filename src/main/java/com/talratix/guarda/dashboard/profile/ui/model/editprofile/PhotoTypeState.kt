/*
 * Three photo states: enabled, disabled, or no photo at all.
 */
package com.talratix.guarda.dashboard.profile.ui.model.editprofile

enum class PhotoTypeState {
    ENABLED,
    DISABLED,
    NO_PHOTO,
}
