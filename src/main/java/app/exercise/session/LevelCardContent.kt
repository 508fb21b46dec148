/*
 * Serves as one Function3 object for three unrelated jobs, picked by kind, with target as the
 * captured state. Kind 0 records a level for a side and direction, using the median of the
 * measured values. Kind 1 draws a preview card: an image and a fixed title in a row, then a
 * description taken from the WelsaRo target. Any other kind draws the TTS image, enabled from the
 * captured state. The composable branches read the composer and change flags from p2 and p3 and
 * may skip their body.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.exercise.session

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.game.screen.GameLayoutImage
import app.session7.WelsaRo
import app.ui.dimens11.Dimens
import app.ui.dimens11.DimensHelper
import app.ui.image.RemoteImage
import app.ui.placeholder.ImagePlaceholders
import app.ui.shapes.ImageShapes
import app.ui.sizes.ImageSizes
import app.ui.text.textResource
import app.compose.screen.ThemeLocals
import pt.pelranor.algorithmsvision.exercise.LevelInfo

class LevelCardContent(val target:Any?, val kind:Int): Function3<Any?,Any?,Any?,Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when(kind) {
            0 -> {
                val levels = target as MutableList<LevelInfo>
                val side = p1 as String
                val direction = p2 as String
                val values = p3 as List<Float>
                // Sorting a copy gives the median. For [3, 1, 2] the sorted list is [1, 2, 3] and
                // the middle is 2. For [4, 1, 3, 2] the result is (2 + 3) / 2 = 2.5. An empty list
                // gives null.
                fun List<Float>.median(): Float? {
                    val sorted = this.sorted()
                    val n = sorted.size

                    return when {
                        n == 0 -> null
                        n % 2 == 1 -> sorted[n / 2]
                        else -> (sorted[n / 2 - 1] +
                                sorted[n / 2]) / 2.0f
                    }
                }
                // A level with no measured values is stored with 0.0f rather than being dropped.
                val level = LevelInfo(side, direction, values.median() ?: 0.0f)
                levels.add(level)
                return Unit
            }
            1-> {
                val welsaRo = target as WelsaRo
                val composer = p2 as Composer
                val changed = p3 as Int

                // The body is skipped only when bit 4 of changed is set and bit 0 is clear, and
                // the composer agrees. For example, changed = 0b10000 allows a skip, while 0b10001
                // forces the card to be drawn.
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 1)) {
                    val padding = Dimens.level_row_padding
                    Column(
                        modifier = Modifier.padding(padding)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RemoteImage(
                                Modifier.size(ImageSizes.level_image_size),
                                welsaRo.image,
                                ImageShapes.standard,
                                ContentScale.Crop,
                                placeholder = ImagePlaceholders.loading
                            )
                            // The spacer's width is the horizontal gap between the image and the
                            // title.
                            Spacer(Modifier.width(Dimens.level_row_spacing))
                            // The title is a fixed resource, the same for every preview. Only the
                            // image and description come from welsaRo.
                            val title = stringResource(2131952819)
                            val titleStyle = ThemeLocals.LocalHeadingStyles.current.medium
                            Text(
                                text = title,
                                color = ThemeLocals.LocalAppColors.current.textPrimary,
                                style = titleStyle
                            )
                        }
                        // The vertical gap before the description reuses the same padding value as
                        // the column.
                        Spacer(Modifier.height(padding))
                        // The description is resolved from welsaRo's resource rather than from a
                        // fixed id, so it changes with the target.
                        val description = textResource(welsaRo.description)
                        val descriptionStyle = ThemeLocals.LocalBodyStyles.current.medium
                        Text(
                            text = description,
                            color = ThemeLocals.LocalAppColors.current.textSecondary,
                            style = descriptionStyle
                        )
                    }
                } else {
                    // When skipped, the composer jumps past this group and keeps the previously
                    // emitted card.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val tts = target as MutableState<Boolean?>
                // secondaryComponent
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                var dirty = changed

                // When bits 1 to 2 give no stability hint for the modifier, the composer compares
                // it directly. It sets 0b0100 if the modifier changed and 0b0010 if it is the
                // same.
                if (changed and 0b0110 == 0) {
                    dirty = dirty or when (composer.changed(modifier)) {
                        true -> 0b0100
                        else -> 0b0010
                    }
                }
                // For example, changed = 0b10000 with an unchanged modifier gives dirty = 0b10010,
                // so the image may be skipped; a changed modifier gives 0b10100 and it is drawn.
                if (composer.shouldExecute(dirty and 0b10011 != 0b10010, dirty and 1)) {
                    GameLayoutImage(
                        modifier = modifier.size(DimensHelper.game_screen_level_card_tts_size),
                        isEnabled = tts.value
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
