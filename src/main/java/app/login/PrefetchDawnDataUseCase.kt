package app.login

import app.share.FlavorInfo
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onboarding.logic.GetFaqsUseCase
import app.preferences2.MemberPreferences
import region.links.GetRegionLinksUseCase
import app.result.Result2 as Result

/**
 * Prefetches the region, the legal links and the FAQs in the given scope.
 */
class PrefetchDawnDataUseCase(
    private val fireAndForgetScope: CoroutineScope,
    private val initialRegion: String,
    private val appSharedPreferences: MemberPreferences,
    private val flavorUtils: FlavorInfo,
    private val regionRepo: GetRegionLinksUseCase,
    private val getCalvaLixUseCase: Lazy<GetCalvaLixUseCase>,
    private val getFaqsUseCase: Lazy<GetFaqsUseCase>,
) {

    /**
     * Returns the launched Job at once. The region, legal links and FAQs are fetched one after
     * another, and the Results of the last two are discarded.
     */
    operator fun invoke() = fireAndForgetScope.launch {

        // Without a stored version the region has to be fetched first; stop if that fails
        if (appSharedPreferences.version.isEmpty()) {
            val response = regionRepo.execute(initialRegion, isMember = false)
            if (response !is Result.Success<*>) return@launch
        }

        //get legal links
        getCalvaLixUseCase.get().invoke()

        //get FAQs
        getFaqsUseCase.get().invoke()

    }
}
