/*
 * Defines the serializable typed route for the Learn More screen, whose fixed serial name keeps
 * its identity apart from its Kotlin package.
 */
package learnmore

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

/**
 * Navigation route for the Learn More screen.
 */
@Serializable
@SerialName("com.talratix.guarda.member.program.learn.more.ui.navigation.LearnMoreRoute")
data class LearnMoreRoute(
    val unit: String,
    val eligibility: Boolean,
    val ongoingPrograms: Boolean,
    val isFromDeeplink: Boolean,
    val onGoingProgramStatus: Boolean,
    val showLearnMore: Boolean = false,
    val kitNotReturned: Boolean = false,
) : NavRoute() {
    /**
     * The no-argument form sets every Boolean to false.
     */
    constructor() : this("", false, false, false, false, false, false)
}
