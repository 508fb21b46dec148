/*
 * Creates a BadgesViewModel for a badge and a string. Analytics come from the switching provider's
 * component, and a repository chain is built from the owner component's medical API.
 */
package app.di3;

import badgeapi.BadgeService;
import app.badges3.Badge;
import badgedomain.BadgesRepository;
import app.badges6.BadgesViewModel;
import app.gamification.analytics.GamificationAnalytics;
import app.motivation.MotivationRepository;
import app.network.request.BaseRequest;

public final class ReaderFactory implements BadgesViewModel.Factory {
    public final ComponentProviders.SwitchingProvider parentComponent;

    public ReaderFactory(ComponentProviders.SwitchingProvider switchingProvider) {
        this.parentComponent = switchingProvider;
    }

    @Override
    public final BadgesViewModel create(Badge badge, String str) {
        GamificationAnalytics gamificationAnalytics = this.parentComponent.component.mindMapper.get();
        AppComponent appComponent = this.parentComponent.owner.component;
        BadgeService badgeService = appComponent.createMedicalApi();
        // The chain is built inside out. MotivationRepository wraps the BadgeService and receives
        // clientBuilder and networkEvents after construction, then BadgesRepository wraps it; the
        // numeric constructor arguments are passed as they stand.
        BaseRequest motivationRepository = new MotivationRepository(badgeService, 4);
        motivationRepository.clientBuilder = appComponent.clientBuilder.get();
        motivationRepository.networkEvents = appComponent.networkEvents.get();
        BadgesRepository badgesRepository = new BadgesRepository(motivationRepository, 3);
        return new BadgesViewModel(badge, str, gamificationAnalytics, badgesRepository);
    }
}
