/*
 * Renders a troubleshooting page for a wearable connection problem. The view-model overload picks
 * a TroubleshootingInfo from the troubleshooting type and the member unit type. It writes that
 * info into the view model's state through a launched effect, and renders the stateless overload
 * only once the state holds it. The stateless overload lays out an image, two headings with bullet
 * lists and a tappable support line in a scrolling area above a fixed primary button. It forwards
 * taps to the view model's close, resolve and email-support handlers.
 */
package troubleshooting

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.wearable.connection.ui.theme.TroubleshootingType

import bullets.BulletText
import app.ui.button.PrimaryButton
import app.environment2.ProgramStringsDefaults
import app.ui.dimens11.Dimens
import layout.TroubleshootingDimens
import app.pair.noRippleClickable
import strings.StringResWithOptionalArguments
import styling.ShapedTextStyle as ButtonStyle
import app.questionnaire.buildStyledText
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalButtonTypography
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography
import wearable.LocalMemberUnitType
import wearable.LocalTroubleshootingStrings
import app.wearable.ui2.TroubleshootingInfo

/**
 * Stateless layout: every string comes from resource ids in info or from the troubleshooting
 * strings local, and taps leave only through the two callbacks. Each entry in makeSureOf and
 * issueStillUnsolved becomes one bullet, so an empty list simply draws no bullets under its
 * heading.
 */
@Composable
fun TroubleshootingScreen(
    modifier: Modifier,
    info: TroubleshootingInfo,
    onActionClick: () -> Unit,
    onEmailSupportClick: () -> Unit,
) {
    // Also used as the button's horizontal padding and as the spacer height after the make-sure-of
    // heading.
    val horizontalPadding = Dimens.spacingMedium
    // Built from theme composition locals, so it follows whatever shapes and button typography the
    // surrounding theme provides.
    val buttonStyle = ButtonStyle(
        Dimens.buttonHeight,
        LocalAppShapes.current.button,
        LocalButtonTypography.current.body
    )

    // The outer column splits the height between the two children. The weighted inner column gets
    // what the button leaves, so the button stays at the bottom and only the content above it
    // scrolls.
    Column(modifier) {
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // A null content description marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(2131231675),
                contentDescription = null,
                modifier = Modifier.size(TroubleshootingDimens.imageSize)
            )
            Spacer(Modifier.size(Dimens.spacingExtraLarge))
            Text(
                text = stringResource(info.title),
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.headline
            )
            Spacer(Modifier.size(Dimens.spacingLarge))
            Text(
                text = stringResource(info.makeSureOfTitle),
                color = LocalAppColors.current.textSecondary,
                style = LocalTypography.current.body
            )
            Spacer(Modifier.size(horizontalPadding))
            // Each entry is passed to BulletText as a raw resource id, so these strings take no
            // format arguments.
            info.makeSureOf.forEach { text ->
                BulletText(
                    modifier = Modifier.padding(start = Dimens.spacingMedium, top = Dimens.spacingMedium),
                    bulletSize = TroubleshootingDimens.bulletSize,
                    textRes = text,
                    color = LocalAppColors.current.textSecondary,
                    style = LocalSecondaryTypography.current.body
                )
            }
            Spacer(Modifier.size(Dimens.spacingLarge))
            Text(
                text = stringResource(info.issueStillUnsolvedTitle),
                color = LocalAppColors.current.textSecondary,
                style = LocalTypography.current.body
            )
            Spacer(Modifier.size(Dimens.spacingMedium))
            // Unlike makeSureOf, these entries are resolved through buildStyledText. That
            // lets an entry take arguments, such as the pod name passed as the first item's
            // argument.
            info.issueStillUnsolved.forEach { text ->
                BulletText(
                    modifier = Modifier.padding(start = Dimens.spacingMedium, top = Dimens.spacingMedium),
                    bulletSize = TroubleshootingDimens.bulletSize,
                    text = text.buildStyledText(LocalSecondaryTypography.current.body),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalSecondaryTypography.current.body
                )
            }
            // The click target is the whole line, prefix included, not only the highlighted
            // action, and no ripple is drawn on tap.
            val contactSupportModifier = Modifier
                .padding(top = Dimens.spacingLarge)
                .noRippleClickable(onClick = onEmailSupportClick)
            val contactSupportPrefix = stringResource(LocalTroubleshootingStrings.current.contactSupportPrefix)
            val contactSupportAction = stringResource(LocalTroubleshootingStrings.current.contactSupportAction)
            // Only the action part is highlighted
            val contactSupportText = buildAnnotatedString {
                append(contactSupportPrefix)
                // The body style is copied with the primary colour and turned into a span style.
                // Inside this range it overrides the Text's secondary colour, while the prefix
                // keeps the secondary colour.
                withStyle(
                    LocalTypography.current.body.copy(color = LocalAppColors.current.primary).toSpanStyle()
                ) {
                    append(contactSupportAction)
                }
            }
            Text(
                text = contactSupportText,
                modifier = contactSupportModifier,
                color = LocalAppColors.current.textSecondary,
                style = LocalSecondaryTypography.current.body
            )
        }
        // Sits outside the scrolling column, so it stays visible however long the lists are.
        PrimaryButton(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .padding(vertical = Dimens.spacingSmall)
                .fillMaxWidth(),
            text = stringResource(info.actionTitle),
            fillWidth = true,
            style = buttonStyle,
            onClick = onActionClick
        )
    }
}

/**
 * Entry point that reads state and theme locals, chooses the content and wires every callback to
 * the view model.
 */
@Composable
fun TroubleshootingScreen(viewModel: TroubleshootingViewModel) {
    val state = viewModel.state.value
    val troubleshootingType = state.troubleshootingType
    val memberUnitType = LocalMemberUnitType.current

    // Resolve the info based on type and unit type
    val troubleshootingInfo = when (troubleshootingType) {
        // Only this type also depends on the member unit type: MIND gets its own strings, and
        // every other unit type falls to the else branch. Both branches share the first
        // issue-still-unsolved entry and the action title.
        TroubleshootingType.MOVE_WEARABLE_NOT_FOUND -> when (memberUnitType) {
            MemberUnitType.MIND -> TroubleshootingInfo(
                title = 2131962249,
                makeSureOfTitle = 2131962245,
                makeSureOf = listOf(
                    2131962242,
                    2131962243,
                    2131962244
                ),
                issueStillUnsolvedTitle = 2131962248,
                issueStillUnsolved = listOf(
                    StringResWithOptionalArguments(
                        2131969854,
                        listOf(ProgramStringsDefaults.LocalProgramStrings.current.podName)
                    ),
                    StringResWithOptionalArguments(
                        2131962246
                    ),
                    StringResWithOptionalArguments(
                        2131962247
                    )
                ),
                actionTitle = 2131964933
            )

            else -> TroubleshootingInfo(
                title = 2131964926,
                makeSureOfTitle = 2131964921,
                makeSureOf = listOf(
                    2131964918,
                    2131964919,
                    2131964920
                ),
                issueStillUnsolvedTitle = 2131964925,
                issueStillUnsolved = listOf(
                    StringResWithOptionalArguments(
                        2131969854,
                        listOf(ProgramStringsDefaults.LocalProgramStrings.current.podName)
                    ),
                    StringResWithOptionalArguments(
                        2131964923),
                    StringResWithOptionalArguments(2131964924)
                ),
                actionTitle = 2131964933
            )
        }

        // Reuses the non-MIND title and make-sure-of heading from the branch above, but has two
        // checks instead of three and a different pod-name entry. As in every branch, the pod name
        // is read from a composition local, which is why the info is built inside this composable
        // rather than in the view model.
        TroubleshootingType.WEAROS_WEARABLE_NOT_FOUND -> TroubleshootingInfo(
            title = 2131964926,
            makeSureOfTitle = 2131964921,
            makeSureOf = listOf(
                2131964939,
                2131964940
            ),
            issueStillUnsolvedTitle = 2131964944,
            issueStillUnsolved = listOf(
                StringResWithOptionalArguments(
                    2131969867,
                    listOf(ProgramStringsDefaults.LocalProgramStrings.current.podName)
                ),
                StringResWithOptionalArguments(
                    2131964942),
                StringResWithOptionalArguments(2131964943)
            ),
            actionTitle = 2131964933
        )

        // Only this type has its own action title; the other two types share one.
        TroubleshootingType.WEAROS_APP_NOT_FOUND -> {
            TroubleshootingInfo(
                title = 2131965743,
                makeSureOfTitle = 2131965736,
                makeSureOf = listOf(
                    2131965733,
                    2131965734,
                    2131965735
                ),
                issueStillUnsolvedTitle = 2131965742,
                issueStillUnsolved = listOf(
                    StringResWithOptionalArguments(
                        2131969866,
                        listOf(ProgramStringsDefaults.LocalProgramStrings.current.podName)
                    ),
                    StringResWithOptionalArguments(
                        2131965738
                    ),
                    StringResWithOptionalArguments(
                        2131965739
                    )
                ),
                actionTitle = 2131965744
            )
        }
    }

    // Keyed on the type only, so the info is stored once per type rather than on every
    // recomposition. A recomposition with the same type rebuilds the info above but does not store
    // it again. Until the effect has run, troubleshootingInfo is still null and the scaffold body
    // stays empty.
    LaunchedEffect(troubleshootingType) {
        viewModel.updateState { copy(troubleshootingInfo = troubleshootingInfo) }
    }

    // System back and the close icon both call onClose, which finishes the activity instead of
    // popping a single back-stack entry.
    BackHandler(onBack = viewModel::onClose)

    // The content padding the scaffold passes down keeps the page below the top bar. Together with
    // systemBarsPadding, this keeps it clear of the status and navigation bars.
    Scaffold(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = viewModel::onClose) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            )
        },
        backgroundColor = LocalAppColors.current.background
    ) { padding ->
        state.troubleshootingInfo?.let { info ->
            TroubleshootingScreen(
                modifier = Modifier.padding(padding),
                info = info,
                onActionClick = viewModel::onResolveClick,
                onEmailSupportClick = viewModel::onEmailSupportClick,
            )
        }
    }
}
