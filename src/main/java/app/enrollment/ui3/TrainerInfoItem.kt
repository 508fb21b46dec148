/*
 * Shows a full-width TrainButton labelled with the trainer's name and padded horizontally by
 * Dimens.sizeSixteen, as the content of a lazy list item.
 */
package app.enrollment.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import trainer2.PersonalTrainer

class TrainerInfoItem(private val trainer: PersonalTrainer,
                      private val isEnabled: Boolean,
                      private val onClick: (PersonalTrainer) -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override operator fun invoke(lazyListScope : LazyItemScope) {
        val modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = Dimens.sizeSixteen)

        // The click lambda closes over this item's trainer, so the stored callback learns which
        // trainer was chosen; enabled is the flag passed down from TrainerCollapsingContent.
        TrainButton(
            modifier = modifier,
            text = trainer.name,
            onClick = {onClick(trainer)},
            enabled = isEnabled
        )
    }
}
