package app.ui.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import com.talratix.guarda.dashboard.home.logic.sections.CallType

/**
 * The upcoming appointment's body (CallViewModelHost draws it in its scaffold): the call's title,
 * its type, the therapist who holds it and its date, as the get-started card handed them on, and
 * "Join now" ([onJoinCallClick]), enabled once the call has a date, as on the home's call card.
 * Nothing shows until the route's call is decoded.
 */
@Composable
internal fun UpcomingAppointmentContent(state: UpcomingAppointmentUiState, modifier: Modifier, onJoinCallClick: () -> Unit) {
    val call = state.onboardingCall ?: return
    Column(modifier = modifier.fillMaxWidth().padding(Dimens.sizeSixteen)) {
        Text(
            call.title,
            color = ThemeLocals.colors.current.textPrimary,
            style = ThemeLocals.typography.current.titleMedium
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        CallTypeHeader(type = call.callType, isAdHoc = false)
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        CallDetailRow(
            imageUrl = state.ptPhotoUrl,
            headerText = stringResource(R.string.with_this_provider),
            descriptionText = state.ptName.orEmpty(),
        )
        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
        CallDetailRow(
            icon = if (call.callType == CallType.PHONE_CALL) R.drawable.phone_regular else R.drawable.video_icon,
            headerText = stringResource(R.string.upcoming_appointment_date),
            descriptionText = call.callDateFormatted.orEmpty(),
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        OutlinedTextButton(
            fillWidth = true,
            text = stringResource(R.string.app_join_now_cta_item),
            enabled = call.callDate != null,
            onClick = onJoinCallClick
        )
    }
}
