package app.enrollment.ui3

import trainer2.PersonalTrainer

/** How the trainer's full profile lays out her picture: over a page that scrolls, or as a header that collapses. */
sealed class TrainerLayout {
    /** Her selection picture (the picker's portrait) tops a page that scrolls. */
    data class Scrollable(val imageUrl: String) : TrainerLayout()

    /** Her profile picture is a header that collapses as the details scroll. */
    data class Collapsing(val imageUrl: String?) : TrainerLayout()
}

/** The profile's layout: a scrolling page under her selection picture when she has one, else the collapsing header. */
fun trainerLayout(trainer: PersonalTrainer): TrainerLayout =
    trainer.selectionImage?.let { TrainerLayout.Scrollable(it) } ?: TrainerLayout.Collapsing(trainer.image)
