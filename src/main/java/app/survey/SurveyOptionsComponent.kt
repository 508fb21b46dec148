/*
 * Renders a scrollable list of seven answers to a marketing-source survey. Six of them are option
 * rows that hand their MarketingOption to onOptionClicked when tapped. The entry keyed "other" is
 * a free-text field instead. That field shows the text the caller passes in and sends each edit
 * and focus change back through callbacks, so the caller holds the typed text and any chosen
 * option.
 */
package app.survey

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.loki.ui2.SessionUtils
import app.marketing.options.MarketingOption
import app.ui.components4.TextFieldOption
import app.ui.components4.TextFieldWithValue
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldColors

/**
 * otherOptionValue is the only source of the text field's contents, and this function keeps no
 * text state of its own. The caller must store what onOtherOptionValueChange delivers and pass it
 * back in. onOtherOptionFocused forwards the field's focus changes.
 */
@Composable
fun showSurveyOptions(
    modifier: Modifier,
    onOptionClicked: (MarketingOption) -> Unit,
    otherOptionValue: String,
    onOtherOptionValueChange: (String) -> Unit,
    onOtherOptionFocused: (Boolean) -> Unit,
) {
    // rememberScrollState keeps the scroll position across recompositions. Items are spaced
    // sizeSixteen apart. The last item, the text field, also adds its own bottom padding of the
    // same size.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
        horizontalAlignment = Alignment.Start
    ) {
        // The list is rebuilt on every recomposition, and its order is the display order. Each
        // entry pairs a string resource, shown to the user, with a key string that travels with
        // the MarketingOption to onOptionClicked. The "other" key must match the check below
        // exactly, or that entry renders as a plain option row.
        val marketingOptions = listOf(
            MarketingOption(R.string.socialMediaOrOnlineAd, "social_media_or_online_ad"),
            MarketingOption(R.string.friendsOrFamily, "friends_or_family"),
            MarketingOption(R.string.podcastAd, "podcast_ad"),
            MarketingOption(R.string.google, "google"),
            MarketingOption(R.string.appStore, "app_store"),
            MarketingOption(R.string.tvOrStreamingService, "tv_or_streaming_service"),
            MarketingOption(R.string.other, "other")
        )

        // The branch depends on the key, not the resource id. Only one entry uses "other", so one
        // text field is drawn. A second "other" entry would add another field sharing the same
        // value and callbacks.
        marketingOptions.forEach { option ->
            if (option.key == "other") {
                // The hint comes from the option's own string resource. Every container and
                // indicator color is set to surface, so the underlying Material field shows the
                // surface color in every state. The focused label and the error border use
                // divider. The other labels and borders use textSecondary. The selection handle
                // and background are set in both FormTextFieldColors and TextSelectionColors with
                // the same values.
                TextFieldWithValue(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.sizeSixteen),
                    hint = stringResource(id = option.text),
                    value = otherOptionValue,
                    color = FormTextFieldColors(
                        placeholderDefaultColor = ThemeLocals.LocalAppColors.current.textSecondary,
                        placeholderLabelColor = SessionUtils.alpha25Tertiary(
                            ThemeLocals.LocalAppColors.current
                        ),
                        placeholderErrorColor = ThemeLocals.LocalAppColors.current.textSecondary,
                        defaultLabelTextColor = ThemeLocals.LocalAppColors.current.textSecondary,
                        focusedLabelTextColor = ThemeLocals.LocalAppColors.current.divider,
                        defaultBorderColor = ThemeLocals.LocalAppColors.current.textSecondary,
                        focusedBorderColor = ThemeLocals.LocalAppColors.current.textSecondary,
                        notEmptyBorderColor = ThemeLocals.LocalAppColors.current.textSecondary,
                        errorBorderColor = ThemeLocals.LocalAppColors.current.divider,
                        textSelectionHandleColor = ThemeLocals.LocalAppColors.current.textPrimary,
                        textSelectionBackgroundColor = ThemeLocals.LocalAppColors.current.textTertiary,
                        helperTextColor = ThemeLocals.LocalAppColors.current.textTertiary,
                        backgroundColor = ThemeLocals.LocalAppColors.current.surface,
                        customTextFieldColors = TextFieldDefaults.colors(
                            unfocusedTextColor = ThemeLocals.LocalAppColors.current.textSecondary,
                            focusedTextColor = ThemeLocals.LocalAppColors.current.textSecondary,
                            disabledTextColor = ThemeLocals.LocalAppColors.current.textSecondary,
                            unfocusedContainerColor = ThemeLocals.LocalAppColors.current.surface,
                            focusedContainerColor = ThemeLocals.LocalAppColors.current.surface,
                            disabledContainerColor = ThemeLocals.LocalAppColors.current.surface,
                            unfocusedIndicatorColor = ThemeLocals.LocalAppColors.current.surface,
                            focusedIndicatorColor = ThemeLocals.LocalAppColors.current.surface,
                            disabledIndicatorColor = ThemeLocals.LocalAppColors.current.surface,
                            cursorColor = ThemeLocals.LocalAppColors.current.textSecondary,
                            selectionColors = TextSelectionColors(
                                handleColor = ThemeLocals.LocalAppColors.current.textPrimary,
                                backgroundColor = ThemeLocals.LocalAppColors.current.textTertiary
                            ),
                        )
                    ),
                    onValueChange = onOtherOptionValueChange,
                    onFocusChange = onOtherOptionFocused
                )
            } else {
                // The label text is passed positionally as the second argument. Enabled and
                // disabled indicators get the same alpha25Tertiary color. The only tap handler is
                // onRightIconClick, which passes this option to onOptionClicked.
                TextFieldOption(
                    modifier = Modifier.fillMaxWidth(),
                    stringResource(option.text),
                    enabledIndicatorColor = SessionUtils.alpha25Tertiary(
                        ThemeLocals.LocalAppColors.current
                    ),
                    disabledIndicatorColor = SessionUtils.alpha25Tertiary(
                        ThemeLocals.LocalAppColors.current
                    ),
                    leadingIconTint = ThemeLocals.LocalAppColors.current.textSecondary,
                    onRightIconClick = { onOptionClicked(option) },
                )
            }
        }
    }
}
