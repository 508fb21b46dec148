/*
 * Pairs the workout session detail use case with the unplanned activity details use case.
 */
package moments

 class UnplannedActivityDependencies(
    val repository: GetWorkoutSessionDetailUseCase,
    val detailsUseCase: UnplannedActivityDetailsUseCase
)
