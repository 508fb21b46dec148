/*
 * Immutable value holding a title, a subtitle and six optional entries typed from
 * GetStartedSections; as a data class it gets equality, hashing and copy over all eight
 * properties.
 */
package com.talratix.guarda.dashboard.home.logic.sections

import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections.AcademyVideo
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections.KitVideo
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections.OnboardingCall
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections.JalnoVan
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections.PtInfo
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections.UnlockFirstReward

/**
 * Each of the six entry properties may be null independently, and the constructor checks none of
 * the values.
 */
data class GetStartedSection(
    val title: String,
    val subtitle: String,
    val onboardingCall: OnboardingCall?,
    val jalnoVan: JalnoVan?,
    val kitVideo: KitVideo?,
    val ptInfo: PtInfo?,
    val academyVideo: AcademyVideo?,
    val unlockFirstReward: UnlockFirstReward?,
) {
    /**
     * Overrides the generated text so it begins with GetStarted rather than the class name, still
     * listing all eight properties, with null entries printed as null.
     */
    override fun toString(): String =
        "GetStarted(title=$title, subtitle=$subtitle, onboardingCall=$onboardingCall, " +
            "jalnoVan=$jalnoVan, kitVideo=$kitVideo, ptInfo=$ptInfo, " +
            "academyVideo=$academyVideo, unlockFirstReward=$unlockFirstReward)"
}
