package app.ui.compose6

import models.ModelHolder
import repository.AuthRepository
import trainer2.PersonalTrainer

/**
 * The picked trainer's lookup (enrollment.trainer.usecases.getSelectedTrainer): the trainer it cached and the
 * trainer step's repository. The dispatcher and context form R8 merged in stands in TrainerSyncOtherJobs.
 */
class TrainerSync {
    // Holds the trainer cache.
    val cache: ModelHolder<PersonalTrainer>
    /**
     * Holds the auth repository (its trainer step GET).
     */
    val context: AuthRepository

    constructor(trainerCache: ModelHolder<PersonalTrainer>, authRepository: AuthRepository) {
        this.cache = trainerCache
        this.context = authRepository
    }
}
