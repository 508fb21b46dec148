/*
 * Replays an EpisodeCard call with the modifier, LikedEpisode and two function objects captured at
 * construction, passing the Composer it is invoked with and updateChangedFlags(1) as the changed
 * word, then returns Unit.
 */
package app.compose.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import academy3.LikedEpisode;
import function.Function3;
import function.Function4;

/**
 * Composable callback for EpisodeCard. Here $glyph holds the Modifier, and $modifier holds the
 * Function4.
 */
public final class IconContent implements Function2 {
  public final Function4 $modifier;
  public final LikedEpisode $origin;
  public final Function3 $onImport;
  public final Modifier $glyph;
  public IconContent(Modifier modifier2, LikedEpisode likedEpisode, Function4 function4, Function3 function3, int i) {
    $glyph = modifier2;
    $origin = likedEpisode;
    $modifier = function4;
    $onImport = function3;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer $this$invoke = (Composer)obj;
    // A null second argument throws NullPointerException here; otherwise its value is ignored.
    obj2.getClass();
    EpisodeCardKt.EpisodeCard($glyph, $origin, $modifier, $onImport, $this$invoke, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
