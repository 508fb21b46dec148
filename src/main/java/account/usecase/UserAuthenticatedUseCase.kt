/*
 * Refreshes the signed-in user's app data after authentication. Member info is fetched first on
 * its own, then the me lookup, config loading and storing, member programs, activation assignment
 * and onboarding run together as children of one scope. The theme fetch starts only after all of
 * them finish. The first non-success among member info and me is returned; otherwise chat configs
 * are fetched and success is returned.
 */
package account.usecase

import account.me.usecases.GetMeUseCase
import account.memberinfo.MemberInfoUseCase
import account.setconfigs.SetConfigsUseCase
import account.theme.usecases.GetThemeUseCase
import app.account.config.GetConfigUseCase
import app.account.memberprograms.GetMemberProgramsUseCase
import app.ext.getLogger
import app.featureflags.RemoteFeatureToggle
import app.onboarding.usecases.FetchAppOnboardingUseCase
import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.activation.journey.logic.assign.AssignActivationJourneyUseCase
import chat.usecases.GetChatConfigsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * UseCase that is executed just after a user is authenticated. Includes all necessary operations
 * to be executed to have the data updated on the app
 */
class UserAuthenticatedUseCase(
    private val authenticationRepository: MemberInfoUseCase,
    private val getMeUseCase: GetMeUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val setConfigsUseCase: SetConfigsUseCase,
    private val getMemberProgramsUseCase: GetMemberProgramsUseCase,
    private val assignUseCase: AssignActivationJourneyUseCase,
    private val onboardingUseCase: FetchAppOnboardingUseCase,
    private val syncUseCase: GetChatConfigsUseCase,
    private val analyticsUseCase: GetThemeUseCase,
    private val remoteFeatureToggle: RemoteFeatureToggle,
    private val fireAndForgetScope: CoroutineScope,
) {
    suspend fun execute(): Result2<*> = coroutineScope {
        // Fetched before any concurrent work starts, but its result is only checked after every
        // job below has finished.
        val userDetailsResult = authenticationRepository()
        val meResult = async { getMeUseCase.execute(null) }
        val configsAsync = async { setConfigsUseCase() }
        val completedGetConfigConfigJob = launch { getConfigUseCase() }
        val completedGetMemberPrograms = launch { getMemberProgramsUseCase() }
        val completedAssignJob = launch {
            assignUseCase.updateActivation(
                remoteFeatureToggle.isActivationMiniJourneyEnabled,
                remoteFeatureToggle.isAmjPtStepWithVideoEnabled
            )
        }
        val completedGetOnboarding = launch { onboardingUseCase() }
        val me = meResult.await()
        // Joining every job means all loads complete before the theme fetch and result checks,
        // even when member info already failed.
        completedGetConfigConfigJob.join()
        completedGetMemberPrograms.join()
        configsAsync.join()
        completedAssignJob.join()
        completedGetOnboarding.join()

        // Runs in the injected scope rather than as a child, so execute returns without waiting
        // for it.
        fireAndForgetScope.launch {
            analyticsUseCase()
        }
        try {
            // Member info is checked before me, so if both failed, the member info error is
            // returned.
            val userDetails = when (userDetailsResult) {
                is Result2.Success -> userDetailsResult.data
                is Result2.ErrorResult,
                is Result2.Loading,
                -> return@coroutineScope userDetailsResult
            }
            val meRes = when (me) {
                is Result2.Success -> me.data
                is Result2.ErrorResult,
                is Result2.Loading,
                -> return@coroutineScope me
            }
            syncUseCase.execute()
            return@coroutineScope Result2.Success(Unit)
        } catch (exception: Exception) {
            // Only exceptions thrown inside this try block map to the fallback. Failures in the
            // concurrent jobs are not caught here.
            getLogger().error("failed to map result: ${exception.message}")
            return@coroutineScope ApiResultFallback
        }
    }
}
