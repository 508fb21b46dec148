/*
 * Attaches an abbreviation to a type value and builds the fixed list of options for ending a chat.
 * withAbbreviation reads the abbreviation from origin, then withAbbreviationRecursive passes
 * through m0_2 receivers and pairs an I_2 or t_2 receiver with it. stringResourcePairs is separate
 * and needs only ParticipantStringResources.
 */
package app.callbacks3

import chat.participants.StopParticipantsOption
import com.talratix.guarda.R
import core.resources.ParticipantStringResources
import kotlin.reflect.jvm.internal.impl.types.A_2
import kotlin.reflect.jvm.internal.impl.types.I_2
import kotlin.reflect.jvm.internal.impl.types.L_2
import kotlin.reflect.jvm.internal.impl.types.m0_2
import kotlin.reflect.jvm.internal.impl.types.n0_2
import kotlin.reflect.jvm.internal.impl.types.t_2
import kotlin.reflect.jvm.internal.impl.types.v_2

fun n0_2.withAbbreviation(origin: A_2): n0_2 = withAbbreviationRecursive(origin.getAbbreviation())

/**
 * Gives null for any value that is not an m0_2.
 */
fun A_2.getAbbreviation(): A_2? = (this as? m0_2)?.f0()

fun n0_2.withAbbreviationRecursive(abbreviatedType: A_2?): n0_2 {
    return when {
        // Already abbreviated: unwrap before attaching the new abbreviation
        this is m0_2 -> t().withAbbreviationRecursive(abbreviatedType)

        // No abbreviation, or an abbreviation equal to the receiver, leaves the receiver unchanged
        // rather than wrapping it in itself.
        abbreviatedType == null || abbreviatedType == this -> this

        // I_2 is tested before t_2, so a value that is both ends up in L_2.
        this is I_2 -> L_2(this, abbreviatedType)

        this is t_2 -> v_2(this, abbreviatedType)

        else -> throw NoWhenBranchMatchedException()
    }
}

const val zeroConstB = 0

const val zeroConstA = 0

const val zeroConstC = 0

const val zeroConstD = 0

const val zeroConstE = 0

/**
 * Gives three options in a fixed order, each a title resource paired with a role's primary and
 * secondary strings.
 */
fun stringResourcePairs(stringResources: ParticipantStringResources): List<StopParticipantsOption> = listOf(
    StopParticipantsOption(
        R.string.stopParticipantsBottomSheet_title_endChatWithTherapist,
        listOf(stringResources.therapistPrimary, stringResources.therapistSecondary)
    ),
    StopParticipantsOption(
        R.string.stopParticipantsBottomSheet_title_endChatWithCareNavigator,
        listOf(stringResources.careNavigatorPrimary, stringResources.careNavigatorSecondary)
    ),
    StopParticipantsOption(
        R.string.stopParticipantsBottomSheet_title_endChatWithClinicalPsychologist,
        listOf(stringResources.clinicalPsychologistPrimary, stringResources.clinicalPsychologistSecondary)
    )
)
