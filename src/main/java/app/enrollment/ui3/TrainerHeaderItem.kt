/*
 * Shows a trainer's name, biography, strengths, interests and certifications through
 * TrainerDetails, padded horizontally by Dimens.sizeSixteen. Because it implements the composable
 * LazyItemScope function type, TrainerCollapsingContent can pass an instance straight in as an
 * item's content.
 */
package app.enrollment.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import trainer2.PersonalTrainer

class TrainerHeaderItem (private val trainer: PersonalTrainer
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override operator fun invoke(lazyListScope: LazyItemScope) {

        val modifier = Modifier
            .padding(horizontal = Dimens.sizeSixteen)

        TrainerDetails(
            modifier = modifier,
            name = trainer.name,
            biography = trainer.biography,
            strengths = trainer.strengths,
            interests = trainer.interests,
            certifications = trainer.certifications,
        )
    }
}
