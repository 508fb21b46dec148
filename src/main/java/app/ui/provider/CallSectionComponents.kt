/*
 * Compose pieces for an upcoming-call screen, built from ThemeLocals colors, shapes and typography
 * and Dimens sizes. CallViewModelHost gets a view model, hands the join click to it, and uses its
 * state to show or hide the call date sheet and the error sheet. CallOptionsSheet stacks three
 * CallDetailRow entries and a CallTypeHeader. It then derives one primary button label and one
 * matching action from the check-in flag and the call type. CallInfoDialog composes nothing when
 * the call or its formatted date is null.
 */
package app.ui.provider

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dialog.BottomSheet
import app.navigation18.ActivityNavigationObserver
import app.navigation18.NavDirection
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImageWithPlaceholder
import app.compose.screen.ThemeLocals
import com.talratix.guarda.R
import com.talratix.guarda.dashboard.home.logic.sections.CallType
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections.OnboardingCall

/**
 * Error bottom sheet with a single way out. The sheet's own dismiss and the button both call
 * onDismiss, so the caller decides what closing means. CallViewModelHost makes it navigate away.
 */
@Composable
internal fun CallDismissDialog(
    isVisible: Boolean,
    onDismiss: () -> Unit,
) = BottomSheet(
    expandOnly = isVisible,
    onDismiss = onDismiss,
) {
    // The content of app.form.ProfileComposable kind 1: a heading, an image, a text and a button calling onDismiss.
    Column(
        modifier = Modifier.padding(start = Dimens.sizeSixteen, end = Dimens.sizeSixteen, bottom = Dimens.spacingTinyAlias),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.generic_error_title),
            color = ThemeLocals.colors.current.textPrimary,
            style = ThemeLocals.typography.current.titleStyle
        )
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        Image(
            painter = painterResource(R.drawable.ic_pin_codes_not_match),
            contentDescription = null,
            modifier = Modifier.size(Dimens.sizeFourAlias2),
        )
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        Text(
            stringResource(R.string.upcoming_appointment_join_error),
            color = ThemeLocals.colors.current.textPrimary,
            style = ThemeLocals.secondaryTypography.current.bodyMedium
        )
        // A wider gap than the earlier spacers separates the message from the button.
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(1f),
            text = stringResource(R.string.upcoming_appointment_join_error_button),
            onClick = onDismiss
        )
    }
}


/**
 * Bottom sheet that shows the call date, with each segment on its own line.
 */
@Composable
internal fun CallInfoDialog(
    provider: OnboardingCall?,
    isVisible: Boolean,
    onDismiss: () -> Unit,
) {
    // Returns before any sheet is composed when provider or its callDateFormatted is null, so
    // nothing appears even if isVisible is true. Otherwise each " • " separator becomes a line
    // break. For example, "A • B • C" turns into three lines: A, B and C.
    val dateFormatted = provider?.callDateFormatted?.split(" • ")?.joinToString("\n") ?: return
    BottomSheet(
        expandOnly = isVisible,
        onDismiss = onDismiss,
    ) {
        Text(
            dateFormatted,
            color = ThemeLocals.colors.current.textPrimary,
            style = ThemeLocals.typography.current.bodyMedium
        )
    }
}

/**
 * Rounded chip with a tinted icon and a label for the kind of call.
 */
@Composable
internal fun CallTypeHeader(
    type: CallType,
    isAdHoc: Boolean,
) {
    // isAdHoc is checked first, so an ad hoc call reads as a check-in whatever its type. Only
    // after that do phone and video map to their own labels.
    val callTypeLabel = when {
        isAdHoc -> stringResource(R.string.check_in)
        type == CallType.PHONE_CALL -> stringResource(R.string.phone)
        type == CallType.VIDEO_CALL -> stringResource(R.string.video)
        else -> stringResource(R.string.check_in)
    }

    val colors = ThemeLocals.colors.current
    val shapes = ThemeLocals.shapes.current

    // The background is drawn with shapes.radiusS, so the chip gets rounded corners behind the
    // padded row.
    Box(
        modifier = Modifier.background(
            color = colors.cardBackground,
            shape = shapes.radiusS
        ),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeEight),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.quill_alt),
                contentDescription = "",
                modifier = Modifier.size(Dimens.iconSizeSmall),
                colorFilter = ColorFilter.tint(colors.textSecondary)
            )
            Spacer(modifier = Modifier.width(Dimens.sizeEight))
            Text(
                callTypeLabel,
                color = colors.textSecondary,
                style = ThemeLocals.typography.current.bodyMedium
            )
        }
    }
}

/**
 * Row with a leading visual and a header over a description.
 */
@Composable
internal fun CallDetailRow(
    @DrawableRes icon: Int? = null,
    imageUrl: String? = null,
    headerText: String,
    descriptionText: String,
    isAdDoc: Boolean = false,
) {

    Row(
        verticalAlignment = Alignment.Top
    ) {
        // The image and icon checks are independent. Passing both imageUrl and icon draws the
        // round avatar and the icon box side by side. Passing neither leaves only the spacer
        // before the texts.
        if (imageUrl != null) {
            AsyncImageWithPlaceholder(
                modifier = Modifier.size(Dimens.iconContainerSize),
                model = imageUrl,
                shape = CircleShape,
                contentScale = ContentScale.Crop,
            )
        }
        if (icon != null) {
            Box(
                modifier = Modifier
                    .size(Dimens.iconContainerSize)
                    .background(
                        color = ThemeLocals.colors.current.iconBackground,
                        shape = ThemeLocals.shapes.current.radiusS
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(Dimens.spacingTinyTwo),
                )
            }
        }
        Spacer(modifier = Modifier.width(Dimens.sizeSixteen))
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                headerText,
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.typography.current.bodySmall
            )

            Spacer(modifier = Modifier.height(Dimens.sizeFour))
            // isAdDoc switches the description to the theme's success color. CallOptionsSheet sets
            // it on the phone number row during a check-in.
            Text(
                descriptionText,
                color = if (isAdDoc) {
                    ThemeLocals.colors.current.success
                } else {
                    ThemeLocals.colors.current.textSecondary
                },
                style = ThemeLocals.secondaryTypography.current.bodyMedium
            )
        }
    }
}

/**
 * Screen entry point. It gets the view model from Hilt unless one is passed in, and lays out the
 * content plus two bottom sheets.
 */
@Composable
internal fun CallViewModelHost(
    navigationObserver: ActivityNavigationObserver,
    vm: UpcomingAppointmentViewModel = hiltViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // 1. Establish observation
    LaunchedEffect(vm) {
        vm.direction.observe(lifecycleOwner, navigationObserver)
    }
    // 2. Collect state
    val state = vm.state.value
    val context = LocalContext.current
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        containerColor = ThemeLocals.colors.current.background,
    ) {
        // The Scaffold's inner padding is applied to the content, and join clicks go to the view
        // model's onJoinCallClick.
        UpcomingAppointmentContent(state, Modifier.padding(it), vm::onJoinCallClick)
    }
    // Follows the 30-minute flag, and its dismiss goes back to the view model. It stays hidden
    // while onboardingCall or its date is null, even when the flag is set.
    CallInfoDialog(state.onboardingCall, state.is30MinutesBottomSheetVisible, vm::on30MinutesBottomSheetDismiss)
    // Closing the error sheet, by button or by dismissal, sends NavDirection.FinishActivity rather
    // than clearing a visibility flag.
    CallDismissDialog(state.isGenericErrorBottomSheetVisible) { vm.navigateTo(NavDirection.FinishActivity) }
}

/**
 * Sheet of call options for a provider, with one primary action and, outside check-ins, a
 * secondary text button.
 */
@Composable
fun CallOptionsSheet(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    isCheckIn: Boolean,
    type: CallType,
    providerName: String,
    avatarImgUrl: String?,
    onShareAnyway: () -> Unit,
    onDialPhone: () -> Unit,
    onDialVideo: () -> Unit,
) {

    // This when over type has only PHONE_CALL and VIDEO_CALL and no else branch. Adding a CallType
    // value therefore stops it compiling until a branch is added.
    @DrawableRes val callTypeIcon =
        when (type) {
            CallType.PHONE_CALL -> R.drawable.phone_regular
            CallType.VIDEO_CALL -> R.drawable.video_icon
        }

    val callTypeTitle = when (type) {
        CallType.PHONE_CALL -> stringResource(R.string.phone_call)
        CallType.VIDEO_CALL -> stringResource(R.string.video_call)
    }

    // The label and primaryAction below are chosen in the same order, check-in first, then phone,
    // then video, so they always match. For example, isCheckIn true with VIDEO_CALL gives the
    // share-contact label with onShareAnyway.
    val primaryButtonLabel = when {
        isCheckIn -> {
            stringResource(R.string.share_my_contact)
        }

        type == CallType.PHONE_CALL -> {
            stringResource(R.string.call_phone_number_confirmation)
        }

        type == CallType.VIDEO_CALL -> {
            stringResource(R.string.video_call_confirmation)
        }

        else -> stringResource(R.string.share_my_contact)
    }

    val primaryAction = when {
        isCheckIn -> onShareAnyway
        type == CallType.PHONE_CALL -> onDialPhone
        type == CallType.VIDEO_CALL -> onDialVideo
        else -> onShareAnyway
    }

    Column(
        modifier = modifier.padding(Dimens.sizeSixteen),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        // Arguments are positional, in CallDetailRow's order: icon, imageUrl, header, description,
        // isAdDoc. This row shows the avatar URL and the provider name.
        CallDetailRow(
            null,
            avatarImgUrl,
            stringResource(R.string.with_this_provider),
            providerName,
            false
        )
        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
        // Phone number row. Passing isCheckIn as isAdDoc tints the number in the success color
        // during a check-in.
        CallDetailRow(
            R.drawable.tooloff_icon_light,
            null,
            stringResource(R.string.location_will_not_be_shared),
            phoneNumber,
            isCheckIn
        )
        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
        // Uses the icon and title picked from type above.
        CallDetailRow(
            callTypeIcon,
            null,
            stringResource(R.string.you_will_place_a),
            callTypeTitle,
            false
        )
        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
        // The header label follows the same check-in-first rule as the button.
        CallTypeHeader(type, isCheckIn)
        // Primary action button
        Spacer(modifier = Modifier.weight(1f))
        // The weighted spacer above takes the column's leftover height, pushing this button toward
        // the bottom when the column has a bounded height.
        OutlinedTextButton(
            text = primaryButtonLabel,
            onClick = primaryAction,
            modifier = Modifier
                .fillMaxWidth(1f)
        )
        // The secondary text button appears only when this is not a check-in, so a check-in shows
        // just the share button.
        if (!isCheckIn) {
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
            textButton(
                text = stringResource(R.string.cancel),
                onClick = onDialVideo,
                modifier = Modifier
                    .fillMaxWidth(1f)
            )
        }
    }
}
