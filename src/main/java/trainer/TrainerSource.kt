/*
 * Holds a GetTrainerUseCase for callers and adds no behavior of its own.
 */
package trainer

class TrainerSource(
    val getTrainerUseCase: GetTrainerUseCase
)
