/*
 * Builds the About screen state once, from the version name and the release date.
 */
package com.talratix.guarda.topnavigationbar.about

import aboutstate.AboutUiState
import base.BaseViewModel

class AboutViewModel(versionName: String, versionReleaseDate: String) : BaseViewModel<AboutUiState>() {

    init {
        // releaseId is the text before the first dot, so "5.2.1" gives "5". A name with no dots
        // gives the whole name.
        setState(
            AboutUiState(
                releaseId = versionName.split('.').first(),
                version = versionName,
                releaseDate = versionReleaseDate
            )
        )
    }

    override fun initialState(): AboutUiState {
        return AboutUiState()
    }
}
