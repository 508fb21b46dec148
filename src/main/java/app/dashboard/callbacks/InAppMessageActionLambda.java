package app.dashboard.callbacks;

import SJ.F_2;

import function.o;

import kotlin.jvm.functions.Function0;

import app.topnav.TopNavigationComposables;

import ui.topnav.TopNavigationConfigs;

/**
 * Two-way dispatcher. Tag 0 renders the pair-info content. Any other tag hosts the content inside
 * TopNavigationHost.
 */
public final class InAppMessageActionLambda implements o {
   public final int tag;
   public final Function0 content;
    public InAppMessageActionLambda(int tag, Function0 content) {
        this.tag = 0;
        this.content = content;
    }

    /**
     * This one-argument form always selects the navigation-host branch.
     */
    public InAppMessageActionLambda(Function0 content) {
        this.tag = 1;
        this.content = content;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (tag) {
         case 0 -> {
            S0.o composer = (S0.o)composerArg;
            ((Integer)changedArg).intValue();
            // The flags passed on are always built from the constant 1, not from changedArg.
            int changed = Bp.h_2.j(1);
            HomeScreenKt.pairInfoContent(content, composer, changed);
            return F_2.a;
         }
         default -> {
            S0.o composer = (S0.o)composerArg;
            int changed = (Integer)changedArg;
            // Skips the content when nothing changed since the last composition
            if (composer.r(changed & 1, (changed & 3) != 2)) {
               TopNavigationComposables.TopNavigationHost(
                  null,
                  TopNavigationConfigs.Factory.createDefault(
                     false, 0L, null, 0.0F, J1.g_2.g(composer, 2131958373), false, 0L, content, composer, 1919
                  ),
                  null,
                  null,
                  null,
                  null,
                  null,
                  composer,
                  0,
                  125
               );
            } else {
               composer.H();
            }

            return F_2.a;
         }
      }
   }
}
