package app.badges5;

import com.talratix.guarda.badges.ui.BadgesListActivity;

/**
 * Injects the badges list activity.
 */
public interface BadgesListInjector {
    void injectBadgesList(BadgesListActivity activity);
}
