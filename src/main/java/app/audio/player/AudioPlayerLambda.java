package app.audio.player;

import SJ.F_2;

import com.talratix.guarda.mind.session.logic.audio.AudioPlayerState;

import kotlin.jvm.functions.Function0;

/**
 * Holds every argument of the audio player content so it can be rendered later. The fields are
 * final and set at construction, so a changed playback state needs a new instance.
 */
public final class AudioPlayerLambda implements iK.o {
   public final h1.k_2 modifier;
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
   public final iK.k_2 onSeek;
   public final iK.k_2 onSeekFinished;

   public AudioPlayerLambda(h1.k_2 modifier, String title, boolean isPlaying, boolean isLoading, long position, long duration, AudioPlayerState audioPlayerState, Function0 onClose, Function0 onPlay, Function0 onPause, Function0 onReplay, iK.k_2 onSeek, iK.k_2 onSeekFinished, int ignored) {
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
      S0.o composer = (S0.o)composerObject;
      ((Integer)changedObject).intValue();
      ComposeScreens.AudioPlayerContent(this.modifier, this.title, this.isPlaying, this.isLoading, this.position, this.duration, this.audioPlayerState, this.onClose, this.onPlay, this.onPause, this.onReplay, this.onSeek, this.onSeekFinished, composer, Bp.h_2.j(1));
      return F_2.a;
   }
}
