package app.oncall.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import oncall.feedback.CysaRexData
import oncall.feedback.CysaRexDefaults

/**
 * The rating of the conversation: one chip a step of the scale (CysaRexDefaults' labels, 1 to 5),
 * the chosen one selected, and the error under them when the form is sent without a rating.
 */
@Composable
fun FeedbackRatingSection(
    cysaRexData: CysaRexData,
    onRatingChange: (Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen)) {
        Text(stringResource(R.string.on_call_feedback_rating_question))
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight)) {
            CysaRexDefaults.defaultChipLabels.forEach { chip ->
                FilterChip(
                    selected = cysaRexData.ratingValue == chip.ratingValue,
                    onClick = { onRatingChange(chip.ratingValue) },
                    label = { Text(chip.label?.let { stringResource(it) } ?: chip.ratingValue.toString()) },
                )
            }
        }
        if (cysaRexData.isToShowRatingError) {
            Text(stringResource(R.string.on_call_feedback_rating_error))
        }
    }
}
