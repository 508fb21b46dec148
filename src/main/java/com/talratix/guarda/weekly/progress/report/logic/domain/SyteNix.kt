/*
 * Weekly report model holding one optional section per report area, plus the list of available
 * pages.
 */
package com.talratix.guarda.weekly.progress.report.logic.domain

import app.report.weekly.SyteNixAcademy
import app.report.weekly.SyteNixAction
import app.report.weekly.SyteNixBadges
import app.report.weekly.SyteNixIntro
import app.report.weekly.SyteNixPriroVel
import app.report.weekly.SyteNixSessions

/**
 * Every field has a default, so SyteNix() is a valid empty report with no sections and no pages.
 */
data class SyteNix(
    val startDate: String? = null,
    val intro: SyteNixIntro? = null,
    val sessions: SyteNixSessions? = null,
    val badges: SyteNixBadges? = null,
    val priroVel: SyteNixPriroVel? = null,
    val academy: SyteNixAcademy? = null,
    val action: SyteNixAction? = null,
    val availablePages: List<SyteNixPage> = emptyList()
)
