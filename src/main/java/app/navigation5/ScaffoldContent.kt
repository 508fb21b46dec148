/*
 * Supplies the scaffold body: it pads a TopNavigationHost by the scaffold's insets, sizes its top
 * bar from the ScrollState, wires onBackClick into the default config, and places the page-body
 * form of ContentLambda beneath it. The same ScrollState, isRoot and navController pass straight
 * through to that content.
 */
package app.navigation5

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.topnav.TopNavigationHost
import app.topnav.measureTopBarHeight
import i5.J_2
import ui.topnav.TopNavigationConfigs

internal class ScaffoldContent(
  private val scaffoldState: ScrollState,
  private val onBackClick: () -> Unit,
  private val isRoot: Boolean,
  private val navController: J_2,
) : Function3<PaddingValues, Composer, Int, Unit> {
  /**
   * Scaffold content lambda
   */
  public override operator fun invoke(
    paddingValues: PaddingValues,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    var dirty: Int = `$changed`
    // Only when the caller gave no change bits for paddingValues (bits 1 and 2 clear) does the
    // code set them itself: 4 when O returns true, 2 otherwise.
    if (dirty and 0x6 == 0) {
      dirty = dirty or if (`$composer`.O(paddingValues)) 4 else 2
    }
    // The second argument is false only when bits 0, 1 and 4 read 0b10010: dirty = 0x12 gives
    // false, and dirty = 0x14 gives true.
    if (`$composer`.r(dirty and 0x1, dirty and 0x13 != 0x12)) {
      val modifier = Modifier.padding(paddingValues)
      val title: String = J1.g_2.g(`$composer`, 2131969623)
      TopNavigationHost(
        modifier = modifier,
        config = TopNavigationConfigs.createDefault(
          false,
          0L,
          null,
          measureTopBarHeight(scaffoldState, `$composer`),
          title,
          false,
          0L,
          onBackClick,
          `$composer`,
          1855,
        ),
        endContent = null,
        centerContent = null,
        bottomContent = null,
        iconsRow = null,
        content = a1.j_2.c(254878380, ContentLambda(scaffoldState, isRoot, navController), `$composer`),
        `$composer` = `$composer`,
        `$changed` = 0x180000,
        `$default` = 0x3C,
      )
    } else {
      `$composer`.H()
    }
  }
}
