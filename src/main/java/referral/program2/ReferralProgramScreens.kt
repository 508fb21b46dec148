/*
 * Renders the referral bottom sheet with Compose. ReferralBottomSheet hosts
 * ReferralProgramContent, which stacks a heading, body text, one card per ReferralProgramActionUI
 * and a continue button. Each card shows artwork that depends on its type, plus an icon label, or
 * a spinner while its action is submitting. Clicks pass the card's ReferralInformationAction up
 * through onEvsaBexClicked. No state is remembered here, so callers change the submitting flags by
 * supplying a new action list.
 */
package referral.program2

import com.talratix.guarda.R
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.common.Spacer
import app.dialog.BottomSheet
import app.effects.dropShadow
import app.theme.shape.ShapeDefaults
import app.ui.button.textButton
import app.ui.dimens9.Dimens as Dimens9
import app.ui.dimens11.Dimens
import app.assessment.card.CardWithRoundedCorners
import app.typography.BodyTypography
import app.typography.Typography
import colors.AppColors
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import app.referral.EvsaBex as ReferralInformationAction

/**
 * Draws one referral action as a fixed-height card with a shadow. The three type flags compare the
 * same type value, so at most one artwork branch runs. None runs for other types or a null type.
 */
@Composable
fun EvsaBexCard(
    isEnabled: Boolean = true,
    isLoading: Boolean,
    actionButtonIconRes: Int,
    evsaBex: ReferralInformationAction,
    onClick: () -> Unit = {}
) {
    val isMulti = evsaBex.type == ReferralType.MULTIMODE
    val isFamilyInvite = evsaBex.type == ReferralType.FAMILY_INVITATION
    val isDefaultOptionDisplay = evsaBex.type == ReferralType.MEMBER_INVITATION
    CardWithRoundedCorners(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.spacingM)
            .height(Dimens9.cardHeight)
            .dropShadow(
                shape = ShapeDefaults.card,
                color = AppColors.current.textPrimary,
                blur = Dimens9.shadowBlur,
                alpha = 0.05f
            ),
        fillColor = AppColors.current.cardBackground,
        isEnabled = isEnabled,
        onClick = {
            onClick()
        },
        contentStyle = {
            if (isMulti) {
                // MULTIMODE and FAMILY_INVITATION show the same smartphone art, pinned to the top
                // end.
                Image(
                    painter = painterResource(R.drawable.smartphone),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }
            if (isFamilyInvite) {
                Image(
                    painter = painterResource(R.drawable.smartphone),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.TopEnd)
                )
            }
            if (isDefaultOptionDisplay) {
                // MEMBER_INVITATION shows the share icon at the bottom start instead.
                Image(
                    painter = painterResource(R.drawable.ic_share),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.BottomStart)
                )
            }
            if (!isLoading) {
                // The label falls back to an empty string when the action has none.
                IconLabel(actionButtonIconRes,
                    label = evsaBex.label ?: "")
            } else {
                // The spinner replaces the label rather than overlaying it, and sits centered so
                // the card keeps its height while loading.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(Dimens.loaderSize),
                    color = AppColors.current.primary,
                    strokeWidth = Dimens.loaderStrokeWidth
                )
            }
        }
    )
}


/**
 * Shows an icon followed by a label that wraps to at most two lines, ending with an ellipsis.
 */
@Composable
fun IconLabel(
    @DrawableRes iconRes: Int,
    label: String
) {
    Row(
        modifier = Modifier.padding(horizontal = Dimens.spacingM, vertical = Dimens.spacingXl),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // painterResource loads iconRes directly, so it must name a drawable resource.
        Image(painter = painterResource(iconRes), contentDescription = "")
        Text(
            text = label,
            modifier = Modifier.padding(start = Dimens.spacingS),
            color = AppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Typography.current.body
        )
    }
}

/**
 * Shows ReferralProgramContent inside BottomSheet. Dismissing the sheet calls onBottomSheetClosed,
 * which is separate from the continue button's onLaterOptionClick.
 */
@Composable
fun ReferralBottomSheet(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    title: String,
    description: String,
    referralActions: List<ReferralProgramActionUI>,
    onEvsaBexClicked: (ReferralInformationAction) -> Unit,
    onBottomSheetClosed: () -> Unit,
    onLaterOptionClick: () -> Unit
) {
    BottomSheet(
        modifier = modifier,
        isVisible = isVisible,
        onDismissRequest = onBottomSheetClosed,
        sheetContent = {
            ReferralProgramContent(
                title,
                description,
                referralActions,
                onEvsaBexClicked,
                onLaterOptionClick = onLaterOptionClick
            )
        }
    )
}

/**
 * Lays out the title, description, action cards and continue button in a left-aligned column.
 */
@Composable
fun ReferralProgramContent(
    title: String,
    description: String,
    referralActions: List<ReferralProgramActionUI>,
    onEvsaBexClicked: (ReferralInformationAction) -> Unit,
    onLaterOptionClick: () -> Unit,
) {
    // While any action is submitting, every card and the continue button are disabled, which
    // blocks a second tap. For example, flags [false, true] give false. An empty list gives true,
    // so the button stays enabled.
    val isEnabled = referralActions.isEmpty() || referralActions.all { it.isSubmitting != true }

    Column(
        Modifier.padding(start = Dimens.spacingM, top = Dimens.spacingL, end = Dimens.spacingM),
        horizontalAlignment = Alignment.Start
    ) {
        HeadingText(
            modifier = Modifier.fillMaxWidth(),
            text = title
        )

        Spacer(modifier = Modifier.height(Dimens.spacingS))
        BodyText(
            modifier = Modifier.fillMaxWidth(),
            text = description
        )

        Spacer(modifier = Modifier.height(Dimens.spacingXs))
        // map is used only to emit one card per action in list order, and its returned list is
        // discarded. Each card gets the shared isEnabled but uses its own isSubmitting to decide
        // on the spinner.
        referralActions.map { evsaBexUi ->
            EvsaBexCard(
                actionButtonIconRes = evsaBexUi.actionButtonIconRes,
                isLoading = evsaBexUi.isSubmitting,
                evsaBex = evsaBexUi.action,
                isEnabled = isEnabled
            ) {
                // Passes up this card's own action, so the caller can tell which referral type was
                // chosen.
                onEvsaBexClicked.invoke(evsaBexUi.action)
            }
        }
        Spacer(modifier = Modifier.height(Dimens.spacingM))

        // The continue button shares isEnabled, so it cannot be tapped while a submission is in
        // progress.
        textButton(
            modifier = Modifier.fillMaxWidth(),
            textLabel = stringResource(R.string.referral_action_sheet_continue_label),
            isEnabled = isEnabled,
            onClick = onLaterOptionClick
        )
        Spacer(modifier = Modifier.height(Dimens.spacingM))
    }
}

/**
 * Plain body paragraph in the primary text color.
 */
@Composable
fun BodyText(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.current.textPrimary,
        style = BodyTypography.current.body
    )
}

/**
 * Headline-styled title in the primary text color.
 */
@Composable
fun HeadingText(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.current.textPrimary,
        style = Typography.current.headline
    )
}
