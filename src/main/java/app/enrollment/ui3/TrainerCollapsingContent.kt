/*
 * Builds one trainer's section of a lazy list in a fixed order: a small spacer, the header item, a
 * larger spacer, the clickable info item and a closing spacer.
 */
package app.enrollment.ui3

import androidx.compose.foundation.lazy.LazyListScope
import app.pair.itemSpacer
import app.ui.dimens11.Dimens
import trainer2.PersonalTrainer

/**
 * Implementing the LazyListScope receiver function type lets an instance be passed wherever a
 * list-building lambda with a Boolean argument is expected.
 */
class TrainerCollapsingContent (
        private val trainer: PersonalTrainer,
        private val isEnabled: Boolean,
        private val onClick: (PersonalTrainer) -> Unit
    ): LazyListScope.(Boolean) -> Unit {
    override fun invoke(scope: LazyListScope, isCollapsed: Boolean) {

        // Spacer before the header
        scope.itemSpacer(Dimens.sizeSixteen)

        // Trainer header item
        scope.item(
            content = TrainerHeaderItem(trainer = trainer)
        )

        // Items spacer
        scope.itemSpacer(Dimens.sizeThirtyTwo)

        // Trainer info item
        scope.item(
            key = null,
            contentType = null,
            content = TrainerInfoItem(trainer = trainer, isEnabled = isEnabled, onClick = onClick )
        )

        // Spacer after the content
        scope.itemSpacer(Dimens.sizeSixteen)
    }
}
