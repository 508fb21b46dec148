/*
 * Reads the Episode parcelable stored under "currentEpisodeArg" in the given bundle.
 */
package academy.fullscreen;

import android.os.Bundle;

import academy3.Episode;

public final class CurrentEpisodeArg {
   public static Object getCurrentEpisodeArg(Bundle $this$currentEpisode) {
      return $this$currentEpisode.getParcelable("currentEpisodeArg", Episode.class);
   }
}
