package com.talratix.guarda.loki.ui.audio.bloom

import app.media2.MediaUnit
import app.sound.MediaProvider

class MediaUnitCatalog : MediaProvider {

    /**
     * Result order is activation journey, then onboarding, then pelvic profile, each in
     * declaration order; every call builds a new list.
     */
    override fun provideMediaUnits(): List<MediaUnit> {
        val jalnoVanUnits = JalnoVanSessionMedia.entries.map {
            it.toMediaUnit()
        }
        // Onboarding units come before the pelvic profile session units
        val onboardingAndPelvicUnits = CentricOnboardingMedia.entries.map {
            it.toMediaUnit()
        } + jalnoVanUnits
        // Activation journey units lead the combined list
        return ActivationJourneyMedia.entries.map {
            it.toMediaUnit()
        } + onboardingAndPelvicUnits
    }
}
