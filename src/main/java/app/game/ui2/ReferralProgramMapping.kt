package app.game.ui2

import app.loki.ui2.BooleanUtils
import app.profile.ReferralProgram
import app.profile.ReferralProgramDrawer
import app.profile2.ReferralProgramDrawerResponse
import app.profile2.ReferralProgramResponse
import app.referral.EvsaBex as ReferralInformationAction

// The referral program answer and its drawer share their action and how-to classes with the domain
// model, so those pass through as they are.
fun toPlanModel(response: ReferralProgramResponse): ReferralProgram {
    return ReferralProgram(
        isVisible = BooleanUtils.orFalse(response.isVisible),
        buttonText = response.buttonText,
        buttonType = response.buttonType,
        howTo = response.howTo,
        drawer = response.drawer?.let { toSectionModel(it) },
        drawerTargeted = response.drawerTargeted?.let { toSectionModel(it) },
    )
}

fun toSectionModel(drawer: ReferralProgramDrawerResponse): ReferralProgramDrawer {
    return ReferralProgramDrawer(
        title = drawer.title,
        description = drawer.description,
        actions = drawer.actions?.map { action ->
            ReferralInformationAction(
                type = action.type,
                label = action.label,
                howTo = action.howTo,
            )
        },
    )
}
