/*
 * Holds every value and callback an audio player view needs. When invoked with a Composer, it
 * passes them unchanged to ComposeScreens.AudioPlayerContent and returns Unit. All fields are
 * final, so showing a new position, duration or playing state needs a new instance.
 */
package app.audio.player;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.mind.session.logic.audio.AudioPlayerState;

import kotlin.jvm.functions.Function0;

public final class AudioPlayerLambda implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final boolean isPlaying;
   public final boolean isLoading;
   public final long position;
   public final long duration;
   public final AudioPlayerState audioPlayerState;
   public final Function0 onClose;
   public final Function0 onPlay;
   public final Function0 onPause;
   public final Function0 onReplay;
   public final Function1 onSeek;
   public final Function1 onSeekFinished;

   /**
    * Fields are stored as given, with no null or range checks. Position and duration are passed
    * through as raw longs, with no conversion between them.
    */
   public AudioPlayerLambda(Modifier modifier, String title, boolean isPlaying, boolean isLoading, long position, long duration, AudioPlayerState audioPlayerState, Function0 onClose, Function0 onPlay, Function0 onPause, Function0 onReplay, Function1 onSeek, Function1 onSeekFinished, int ignored) {
      this.modifier = modifier;
      this.title = title;
      this.isPlaying = isPlaying;
      this.isLoading = isLoading;
      this.position = position;
      this.duration = duration;
      this.audioPlayerState = audioPlayerState;
      this.onClose = onClose;
      this.onPlay = onPlay;
      this.onPause = onPause;
      this.onReplay = onReplay;
      this.onSeek = onSeek;
      this.onSeekFinished = onSeekFinished;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // Arguments follow AudioPlayerContent's parameter order, with the composer and flag value 1
      // last. Swapping the two Function1 callbacks or the two longs would still compile but would
      // swap their roles.
      ComposeScreens.AudioPlayerContent(this.modifier, this.title, this.isPlaying, this.isLoading, this.position, this.duration, this.audioPlayerState, this.onClose, this.onPlay, this.onPause, this.onReplay, this.onSeek, this.onSeekFinished, composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
