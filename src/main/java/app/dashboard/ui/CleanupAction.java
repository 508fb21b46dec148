/*
 * Bundles four deferred actions behind one Function0, picked by $r8$classId when invoke runs: log
 * a message naming a MemberPreferences object's class, fetch the eligibility DAO from a
 * Database_Impl, tear down a video player, or send a back click and a chat preference change to a
 * session view model. f$0 must hold the type that the chosen case casts to, or invoke throws
 * ClassCastException.
 */
package app.dashboard.ui;

import kotlin.Unit;
import androidx.media3.exoplayer.ExoPlayer;

import com.talratix.guarda.storage.database.Database_Impl;

import kotlin.jvm.functions.Function0;

import app.chipper2.EventLogger;

import app.player4.VideoPlayerState;

import app.preferences2.MemberPreferences;


import app.session.ui3.SessionDetailsBaseViewModel;

/**
 * Runs one of several deferred actions, chosen by {@code $r8$classId}.
 */
public final class CleanupAction implements Function0 {
   public final int $r8$classId;
   public final Object f$0;

   public CleanupAction(Object target, int classId) {
      this.$r8$classId = classId;
      this.f$0 = target;
   }

   @Override
   public final Object invoke() {
      switch(this.$r8$classId) {
      case 0:
         MemberPreferences preferences = (MemberPreferences)this.f$0;
         EventLogger.info$default(EventLogger.INSTANCE, "Failed to get TorbeTo open tickets: " + preferences.getClass().getSimpleName(), null, 14);
         return Unit.INSTANCE;
      case 1:
         // The only case that returns something other than Unit: it returns the DAO object itself.
         return Database_Impl.getEligibilityDao((Database_Impl)this.f$0);
      case 2:
         VideoPlayerState state = (VideoPlayerState)this.f$0;
         ExoPlayer player = state.player;
         // release comes last, after the state has been passed to the player's j call.
         player.j(state);
         player.release();
         return Unit.INSTANCE;
      default:
         SessionDetailsBaseViewModel viewModel = (SessionDetailsBaseViewModel)this.f$0;
         viewModel.onBackClicked();
         viewModel.onChatPreferenceChanged(false);
         return Unit.INSTANCE;
      }
   }
}
