/*
 * Composes the session detail screen as a scrolling column that stacks a greeting, a header chosen
 * by the current activity's type, that activity's card, an upcoming-items list, a movement order
 * card and, when requested, a trainer video dialog. Every activity card is built by toCardModel,
 * which turns each DiscoveryItem subtype into a completed or non-completed ActivityCardConfig, and
 * is then drawn by ActivityCardByState. Every click, dismissal and visibility flag comes in as a
 * parameter from the caller. The only remembered values are the scroll state, the player state and
 * a click timestamp.
 */
package app.session.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.common.ui.components.card.activitycard.helpers.ActivityCardState
import app.health.DiscoveryItem
import app.health.IntroActivityItem
import app.health.MeetYourPhsItem
import app.health.EnableNotificationsItem
import app.health.OnboardingFlow
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.common.format.formatDuration
import app.header.HeaderSection
import app.player2.VideoPlayer
import app.player4.rememberVideoPlayerState
import kit.delivery.BelreVel
import kit.delivery.components.OrderStatusCard
import app.ui.aggregation.ActivityCardByState
import activity.card.ActivityCardConfig

/**
 * Close button drawn over the trainer video. Each tap records the current time and then calls
 * onClick.
 */
@Composable
fun SessionBanner(modifier: Modifier, onClick: () -> Unit) {
    val lastClickTime = remember { mutableLongStateOf(0L) }
    IconButton(
        onClick = {
            lastClickTime.longValue = System.currentTimeMillis()
            onClick()
        },
        modifier = modifier,
    ) {
        Icon(Icons.Default.Close, contentDescription = null)
    }
}

@Composable
fun ActivityCard(title: String, activity: DiscoveryItem, onClick: () -> Unit) {
    // Always builds the non-completed variant. title is passed through as the text that
    // toCardModel formats into the MeetYourPhsItem description.
    val model = activity.toCardModel(false, title)
    ActivityCardByState(false, model, onClick)
}

@Composable
fun MovementCard(kit: BelreVel, onClick: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)) {
        SectionTitle(stringResource(2131964575))
        // The order card is tied to the MOVE unit with an empty member name. Confirming runs
        // onClick, and dismissing does nothing.
        OrderStatusCard(
            modifier = Modifier,
            memberUnitType = MemberUnitType.MOVE,
            memberName = "",
            titleRes = 2131964827,
            belreVel = kit,
            enabled = true,
            isMindUnit = false,
            onConfirm = onClick,
            onDismiss = {},
        )
    }
}

@Composable
fun ActivityHeader(item: DiscoveryItem?, memberName: String, trainerName: String?) {
    // A null item and an OnboardingFlow both fall to the else pair. memberName is used only in the
    // MeetYourPhsItem description.
    val (title, description) = when (item) {
        is IntroActivityItem -> stringResource(2131964542) to stringResource(2131964541)
        is MeetYourPhsItem -> stringResource(2131964544) to stringResource(2131964543, memberName)
        is EnableNotificationsItem -> stringResource(2131964540) to stringResource(2131964539)
        else -> stringResource(2131964538) to stringResource(2131964537)
    }
    // trainerName is passed on as HeaderSection's last argument and may be null.
    HeaderSection(null, title, description, trainerName)
}

@Composable
fun SessionDetailScreen(
    memberName: String,
    trainerName: String,
    kit: BelreVel?,
    trainerNumber: String?,
    trainerPhoto: String?,
    openingVideo: Boolean,
    hasTrackingData: Boolean,
    whatsNextSectionItems: List<DiscoveryItem>,
    activity: DiscoveryItem?,
    onTrackingInformationClick: () -> Unit,
    onActionableItemClick: (DiscoveryItem) -> Unit,
    onTrainerVideoDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(top = Dimens.screenVerticalPadding)
            .padding(horizontal = Dimens.contentSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
    ) {
        SectionTitle(stringResource(2131969625, memberName))
        // The header receives trainerName as its memberName and trainerNumber as its trainerName,
        // so those are the values that reach the description and HeaderSection.
        ActivityHeader(activity, trainerName, trainerNumber)
        if (activity != null) {
            // The click forwards this same activity to onActionableItemClick.
            ActivityCard(trainerName, activity) { onActionableItemClick(activity) }
        }
        // The upcoming section is skipped entirely when the list is empty, so its optional title
        // never appears without items.
        if (whatsNextSectionItems.isNotEmpty()) {
            WhatsNextSection(onActionableItemClick, trainerName, whatsNextSectionItems, hasTrackingData)
        }
        if (kit != null) {
            MovementCard(kit, onTrackingInformationClick)
        }
        Spacer(modifier = Modifier.height(Dimens.screenVerticalPadding))
        // trainerPhoto is used as the video URL. The dialog shows only while openingVideo is true
        // and a URL exists. Because Dialog opens its own window, its place at the end of the
        // column does not affect the layout.
        if (openingVideo && trainerPhoto != null) {
            TrainerVideoDialog(onTrainerVideoDismiss, videoUrl = trainerPhoto)
        }
    }
}

@Composable
fun TrainerVideoDialog(onDismiss: () -> Unit, videoUrl: String) {
    // The player starts at once. Reaching the end, a playback error and the close button in the
    // overlay each call onDismiss.
    val playerState = rememberVideoPlayerState(
        isPlaying = true,
        onEnded = { onDismiss() },
        onError = { onDismiss() },
    )
    // The dialog can only be closed from the player itself.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(false, false, false),
    ) {
        // Taps on the video surface are ignored.
        VideoPlayer(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = android.graphics.Color.BLACK,
            uri = videoUrl,
            state = playerState,
            overlay = { SessionBanner(Modifier, onDismiss) },
            resizeMode = 0,
            onClick = {},
        )
    }
}

@Composable
fun SectionTitle(text: String) {
    // Colour and type come from the current theme locals, so every section title follows the
    // active theme.
    Text(
        text,
        color = ThemeLocals.colors.current.textPrimary,
        style = ThemeLocals.typography.current.bodyLarge,
    )
}

@Composable
fun WhatsNextSection(
    onActionableItemClick: (DiscoveryItem) -> Unit,
    trainerName: String,
    items: List<DiscoveryItem>,
    hasTrackingData: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)) {
        // The section title appears only when hasTrackingData is true, but the items are listed
        // either way.
        if (hasTrackingData) {
            SectionTitle(stringResource(2131964574))
        }
        // Each item's own isCompleted flag decides between the completed and non-completed card,
        // and trainerName fills the MeetYourPhsItem description.
        items.forEach { item ->
            val cardModel = item.toCardModel(
                item.isCompleted,
                trainerName
            )
            if (cardModel.activityCardState == ActivityCardState.COMPLETED) {
                // A card gets a click handler only when its item is clickable; otherwise null is
                // passed.
                val onClick: (() -> Unit)? = if (item.isClickable) {
                    { onActionableItemClick(item) }
                } else {
                    null
                }
                ActivityCardByState(false, cardModel, onClick)
            } else {
                val onClick: (() -> Unit)? = if (item.isClickable) {
                    { onActionableItemClick(item) }
                } else {
                    null
                }
                ActivityCardByState(false, cardModel, onClick)
            }
        }
    }
}

/**
 * The when is an expression with no else, so the compiler requires these four branches to cover
 * every DiscoveryItem. The Boolean picks completed versus non-completed, and the String is used
 * only in the MeetYourPhsItem description.
 */
@Composable
fun DiscoveryItem.toCardModel(trainerNumber: Boolean, trainerPhoto: String): ActivityCardConfig =
    when (this) {
        is IntroActivityItem -> {
            val title = moveActivity.name
            // Only the intro card shows a duration, taken from the activity's effective duration
            // and formatted, and it shows it in both states.
            val duration = formatDuration(moveActivity.getEffectiveDuration())
            if (trainerNumber) {
                ActivityCardConfig.ActivityCardConfigFactory.createCompleted(title = title, duration = duration)
            } else {
                ActivityCardConfig.ActivityCardConfigFactory.createNonCompleted(title = title, thumbImageUrl = imageUrl, duration = duration)
            }
        }

        is MeetYourPhsItem -> {
            val title = stringResource(2131964563)
            if (trainerNumber) {
                ActivityCardConfig.ActivityCardConfigFactory.createCompleted(title = title)
            } else {
                ActivityCardConfig.ActivityCardConfigFactory.createNonCompleted(
                    title = title,
                    description = stringResource(2131964559, trainerPhoto),
                    thumbImageUrl = imageUrl,
                )
            }
        }

        is EnableNotificationsItem -> {
            val title = stringResource(2131964548)
            if (trainerNumber) {
                ActivityCardConfig.ActivityCardConfigFactory.createCompleted(title = title)
            } else {
                // Unlike the other non-completed cards, this one takes its thumbnail from a
                // drawable resource instead of the item's image URL.
                ActivityCardConfig.ActivityCardConfigFactory.createNonCompleted(
                    title = title,
                    thumbImageRes = 2131231729,
                    description = stringResource(2131964547),
                )
            }
        }

        is OnboardingFlow -> {
            val title = stringResource(2131964553)
            if (trainerNumber) {
                ActivityCardConfig.ActivityCardConfigFactory.createCompleted(title = title)
            } else {
                // The onboarding card carries only a title in both states.
                ActivityCardConfig.ActivityCardConfigFactory.createNonCompleted(title = title)
            }
        }
    }
