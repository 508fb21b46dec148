/*
 * Picks which ConfigHolder implementation drives the home dashboard, from the member unit type
 * stored in preferences. The choice is cached per MemberUnitScope, so the type is read once when
 * the scope first needs it. Later preference changes only take effect in a new scope, which also
 * gets its own fresh TimerStore.
 */
package di

import app.dashboard.badges.BadgesHomeData
import app.dashboard.home.datafactory.ActivationJourneyViewModel
import dashboard.home.datafactory.BloomHomeData
import dashboard.home.datafactory.ConfigHolder
import app.dashboard.home.datafactory.RouteLambda
import app.dashboard.sections.GetHomeDashboardUseCase
import app.datetime.DateFormatter
import app.preferences2.MemberPreferences
import app.storage.bloom.BloomPreferences
import app.timer.TimerStore
import com.talratix.guarda.domain.member.MemberUnitType
import dagger.Module
import dagger.Provides

@Module
object MemberUnitModule {

    /**
     * The stored type is compared against each enum constant's value, so an unknown or missing
     * stored value falls through to RouteLambda.
     */
    @Provides
    @MemberUnitScope
    fun provideMemberUnit(
        appSharedPreferences: MemberPreferences,
        getHomeDashboardUseCase: GetHomeDashboardUseCase,
        bloomPreferences: BloomPreferences,
        badgesHomeData: BadgesHomeData,
        dateFormatter: DateFormatter,
    ): ConfigHolder = when (appSharedPreferences.getMemberUnitType()) {
        MemberUnitType.BLOOM.value -> BloomHomeData(appSharedPreferences, getHomeDashboardUseCase, bloomPreferences, badgesHomeData, dateFormatter)
        // The last constructor argument is passed as null here.
        MemberUnitType.MIND.value -> ActivationJourneyViewModel(getHomeDashboardUseCase, appSharedPreferences,  dateFormatter, null)
        else -> RouteLambda(getHomeDashboardUseCase, appSharedPreferences, dateFormatter, badgesHomeData)
    }

    @Provides
    @MemberUnitScope
    fun provideEmptyStore(): TimerStore = TimerStore()
}
