package app.routines.ui

import kotlinx.coroutines.CoroutineScope

/** Saves the routines after a change to one of them ([SetupViewModel.saveRoutines]). */
class RoutinesUpdateCoroutine(private val viewModel: SetupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = viewModel.saveRoutines()
}
