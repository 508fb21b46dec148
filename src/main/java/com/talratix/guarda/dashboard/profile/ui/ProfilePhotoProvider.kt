/*
 * Adds nothing to FileProvider; it only gives a distinct provider class to register.
 */
package com.talratix.guarda.dashboard.profile.ui

import androidx.core.content.FileProvider

internal class ProfilePhotoProvider : FileProvider()
