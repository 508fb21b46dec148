/*
 * Acts as a one-argument function whose behaviour is picked by the integer type fixed at
 * construction, with payload holding the captured value and arg the value passed on each call.
 * Both are cast to whatever the chosen branch expects, so a mismatched pairing fails with
 * ClassCastException at the cast. The branches register a navigation destination, write a
 * formatted yearly price into onboarding state, read fields from UI states, forward events to a
 * use case and an activity, send a broadcast, and compare timestamps. Branch 9 is the largest: it
 * sizes a stroke, asks the node's shape for an outline and registers one border draw routine per
 * outline kind. While doing so it reuses the node's borderCache for the path, an offscreen bitmap,
 * its canvas and its draw scope.
 */
package app.game.ui2

import android.content.Intent
import androidx.compose.foundation.BorderCache
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.dashboard.sections.GetHomeDashboardUseCase
import app.oncall.feedback.CysaRexScreen
import app.oncall.feedback.CysaRexViewModel
import app.oncall.navigation.CysaRexNavigation
import chat.ui.ChatItem
import chat.ui.ChatUiState
import com.revenuecat.purchases.Offerings
import com.talratix.computervisionlib.inference.InferenceResult
import com.talratix.guarda.academy.episodes.ui.EpisodesListFragment
import com.talratix.guarda.common.ui.base.activities.BaseActivity
import com.talratix.guarda.dashboard.home.ui.HomeFragment
import com.talratix.sessionmanager.camera.TimedBitmap
import compose.border.DrawBorderImage
import compose.border.DrawRectBorder
import compose.border.DrawRoundRectBorder
import compose.border.shrinkCornerRadius
import compose.draw.DrawContentLambda
import compose.draw.GenericOutlineDrawLambda
import compose.path.PathDrawLambda
import dawn.onboarding.ui.DawnOnboardingViewModel
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import app.effects2.PhoenixStoryUiState
import app.shorts.player.ShortsPlayerUiState

/**
 * Neither payload nor type is changed after construction, so one instance always runs the same
 * branch; each caller must pair a type with the payload class that branch casts to.
 */
class DispatchingLambda(
    @JvmField val payload: Any?,
    @JvmField val type: Int,
) : (Any?) -> Any? {

    /**
     * Builds a type 0 instance whose payload is the view model.
     */
    constructor(navigation: CysaRexNavigation, viewModel: CysaRexViewModel) : this(viewModel, 0)

    /**
     * Effect-only branches return Unit, while branches 2, 3, 7, 8 and the fallback return a value;
     * branch 9 returns the DrawResult from whichever onDrawWithContent call ends its path.
     */
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> {
                val viewModel = payload as CysaRexViewModel
                // The route "cysaRexScreen" is the key under which this destination is registered,
                // so navigation to the screen must use the same string.
                val navGraphBuilder = arg as NavGraphBuilder
                navGraphBuilder.composable("cysaRexScreen") { CysaRexScreen(viewModel) }
                Unit
            }
            1 -> {
                val dawnOnboardingViewModel = payload as DawnOnboardingViewModel
                val offerings = arg as Offerings
                // If there is no current offering or it has no monthly package, the state is left
                // as it was.
                val monthlyPackage = offerings.current?.monthly
                if (monthlyPackage != null) {
                    val yearlyPrice =
                        (monthlyPackage.product.price.amountMicros / 1_000_000.0) * 12
                    val currencyCode = monthlyPackage.product.price.currencyCode
                    // Separators and symbol placement follow the device locale, while the currency
                    // comes from the product's code; Currency.getInstance throws
                    // IllegalArgumentException for a code it does not know.
                    val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
                    formatter.currency = Currency.getInstance(currencyCode)

                    val formattedPrice = formatter.format(yearlyPrice)

                    val state = dawnOnboardingViewModel.state
                    // copy replaces only yearlyPricePerMonth and keeps every other field of the
                    // current state value.
                    state.value = dawnOnboardingViewModel.state.value.copy(yearlyPricePerMonth = formattedPrice)
                }
                Unit
            }
            2 -> {
                val phoenixStoryUiState = payload as PhoenixStoryUiState
                // stories is indexed directly with no bounds check, and the story's onSaveAsPng
                // value is returned as is, not invoked.
                val index = arg as Int
                phoenixStoryUiState.stories[index].onSaveAsPng
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val items = payload as ArrayList<ChatItem>
                val state = arg as ChatUiState
                // Returns a new state built from the given one with only items replaced by the
                // captured list.
                state.copy(items = items)
            }
            4 -> {
                (payload as GetHomeDashboardUseCase).logHomeEvent(arg as Int, "27")
                Unit
            }
            5 -> {
                val fragment = payload as HomeFragment
                val connected = arg as Boolean
                // Throws if the fragment is detached, which leaves activity null, or if its host
                // activity is not a BaseActivity.
                val activity = fragment.activity as BaseActivity
                activity.onConnectivityChanged(connected)
                Unit
            }
            6 -> {
                val fragment = payload as EpisodesListFragment
                // Only true sends the broadcast; false does nothing.
                if (arg as Boolean) {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached.
                    val context = fragment.requireContext()
                    val intent = Intent("updatePendingActionsIntentAction")
                    // Setting the package limits delivery to receivers inside the app's own
                    // package.
                    intent.setPackage(fragment.requireContext().packageName)
                    context.sendBroadcast(intent)
                }
                Unit
            }
            7 -> {
                val result = payload as InferenceResult
                (arg as TimedBitmap).timestamp <= result.timestamp
            }
            8 -> {
                val state = payload as ShortsPlayerUiState
                arg as Int
                state.currentShort
            }
            9 -> {
                // Builds the border drawing for the node's outline
                val node = payload as BorderModifierNode
                val cacheDrawScope = arg as CacheDrawScope
                val width = node.width.value
                // Goes on only when the scaled width is non-negative and the smallest side is
                // positive; otherwise only the content is drawn.
                if (cacheDrawScope.density * width >= 0f && cacheDrawScope.size.minDimension > 0f) {
                    // A zero-dp width becomes a one-pixel hairline instead of no border, and any
                    // other width is rounded up to whole pixels, so 1.5dp at density 2.75 gives
                    // 4.125 and then 5px.
                    val strokeWidthPx = if (node.width == Dp(0f)) {
                        1f
                    } else {
                        ceil(cacheDrawScope.density * node.width.value)
                    }
                    // Caps the stroke at half the smallest side, rounded up; with a 40x10 area and
                    // 8px requested, min(8, 5) gives 5.
                    val strokeWidth = min(strokeWidthPx, ceil(cacheDrawScope.size.minDimension / 2))
                    // A stroke is centred on its path, so the rectangle is inset by half the
                    // stroke to keep the outer edge on the bounds; a 5px stroke on 100x40 gives a
                    // top-left of (2.5, 2.5) and a size of 95x35.
                    val halfStroke = strokeWidth / 2
                    val topLeft = Offset(halfStroke, halfStroke)
                    val borderSize = Size(
                        cacheDrawScope.size.width - strokeWidth,
                        cacheDrawScope.size.height - strokeWidth,
                    )
                    // The generic path is stroked at double width centred on the outline, and only
                    // its inner half is kept, which leaves a band of strokeWidth; with 5px in a
                    // 40x10 area, 10 is not greater than 10, so fillArea is false.
                    val doubleStrokeWidth = strokeWidth * 2
                    // A stroke wider than half the smallest side covers the whole area
                    val fillArea = doubleStrokeWidth > cacheDrawScope.size.minDimension
                    // The outline depends on size, layout direction and density, with the cache
                    // scope supplying the density.
                    val outline = node.shape.createOutline(
                        cacheDrawScope.size,
                        cacheDrawScope.layoutDirection,
                        cacheDrawScope,
                    )
                    when (outline) {
                        is Outline.Generic -> {
                            val brush = node.brush
                            if (fillArea) {
                                // When the border covers everything, the outline and brush go to
                                // GenericOutlineDrawLambda and no bitmap is built.
                                cacheDrawScope.onDrawWithContent(GenericOutlineDrawLambda(8, outline, brush))
                            } else {
                                val colorFilter: ColorFilter?
                                val config: ImageBitmapConfig
                                // For a solid colour only coverage is stored, in an alpha-only
                                // bitmap, and the colour is applied when drawing through SrcIn;
                                // the brush's alpha is already in the coverage drawn below, so the
                                // filter colour is made opaque.
                                if (brush is SolidColor) {
                                    colorFilter = BlendModeColorFilter(brush.value.copy(alpha = 1f), BlendMode.SrcIn)
                                    config = ImageBitmapConfig.Alpha8
                                } else {
                                    config = ImageBitmapConfig.Argb8888
                                    colorFilter = null
                                }
                                val bounds = outline.path.getBounds()
                                // borderCache is created on first use and kept on the node, so
                                // later passes reuse its path, bitmap, canvas and draw scope.
                                if (node.borderCache == null) {
                                    node.borderCache = BorderCache()
                                }
                                val pathCache = node.borderCache!!
                                val borderPath = pathCache.borderPath ?: Path().also { pathCache.borderPath = it }
                                borderPath.reset()
                                borderPath.addRect(bounds)
                                // After this, borderPath is the outline's bounding rectangle minus
                                // the outline, that is, the area outside the shape.
                                borderPath.op(borderPath, outline.path, PathOperation.Difference)
                                val imageRef = Ref.ObjectRef<ImageBitmap>()
                                val pathBoundsSize = IntSize(
                                    ceil(bounds.right - bounds.left).toInt(),
                                    ceil(bounds.bottom - bounds.top).toInt(),
                                )
                                val bitmapCache = node.borderCache!!
                                var imageBitmap = bitmapCache.imageBitmap
                                var canvas = bitmapCache.canvas
                                // An Argb8888 bitmap can hold either kind of content, and any
                                // other config must match exactly; a cached Alpha8 bitmap met by a
                                // gradient brush forces a new bitmap.
                                val compatibleConfig = imageBitmap?.config == ImageBitmapConfig.Argb8888 ||
                                    config == imageBitmap?.config
                                // Reuse the cached bitmap only when it is large enough and has a usable config
                                if (imageBitmap == null ||
                                    canvas == null ||
                                    pathBoundsSize.width > imageBitmap.width ||
                                    pathBoundsSize.height > imageBitmap.height ||
                                    !compatibleConfig
                                ) {
                                    // A new bitmap matches the path bounds exactly, and a larger
                                    // cached one is kept as is.
                                    imageBitmap = ImageBitmap(pathBoundsSize.width, pathBoundsSize.height, config)
                                    bitmapCache.imageBitmap = imageBitmap
                                    canvas = Canvas(imageBitmap)
                                    bitmapCache.canvas = canvas
                                }
                                val canvasDrawScope = bitmapCache.canvasDrawScope
                                    ?: CanvasDrawScope().also { bitmapCache.canvasDrawScope = it }
                                val drawContext = canvasDrawScope.drawContext
                                val drawParams = canvasDrawScope.drawParams
                                val drawSize = pathBoundsSize.toSize()
                                val layoutDirection = cacheDrawScope.layoutDirection
                                // The draw scope is shared through the cache, so its parameters
                                // are saved here and restored after drawing, leaving it as found.
                                val previousDensity = drawParams.density
                                val previousLayoutDirection = drawParams.layoutDirection
                                val previousCanvas = drawParams.canvas
                                val previousSize = drawParams.size
                                drawParams.density = cacheDrawScope
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = canvas
                                drawParams.size = drawSize
                                canvas.save()
                                // A reused bitmap still holds the previous border, so it is
                                // cleared before anything is drawn.
                                canvasDrawScope.drawRect(color = Color.Black, size = drawSize, blendMode = BlendMode.Clear)
                                val translateLeft = -bounds.left
                                val translateTop = -bounds.top
                                // Moves the bounds' top-left onto the bitmap origin; bounds with
                                // left at -3 shift everything by +3.
                                drawContext.transform.translate(translateLeft, translateTop)
                                try {
                                    canvasDrawScope.drawPath(outline.path, brush, style = Stroke(width = doubleStrokeWidth))
                                    // Scaling by (w+1)/w about the centre grows the clearing path
                                    // by about one pixel overall, so that anti-aliased pixels just
                                    // outside the outline are cleared too; a width of 100 gives
                                    // 1.01.
                                    val scaleX = (canvasDrawScope.size.width + 1) / canvasDrawScope.size.width
                                    val scaleY = (canvasDrawScope.size.height + 1) / canvasDrawScope.size.height
                                    val pivot = canvasDrawScope.center
                                    val previousContextSize = drawContext.size
                                    drawContext.canvas.save()
                                    try {
                                        drawContext.transform.scale(scaleX, scaleY, pivot)
                                        // Clear erases everything outside the shape, which leaves
                                        // only the inner half of the doubled stroke.
                                        canvasDrawScope.drawPath(borderPath, brush, blendMode = BlendMode.Clear)
                                    } finally {
                                        // The restore and the outer finally undo the scale and the
                                        // translation even if drawing throws, so the shared scope
                                        // is not left transformed.
                                        drawContext.canvas.restore()
                                        drawContext.size = previousContextSize
                                    }
                                } finally {
                                    drawContext.transform.translate(-translateLeft, -translateTop)
                                }
                                canvas.restore()
                                drawParams.density = previousDensity
                                drawParams.layoutDirection = previousLayoutDirection
                                drawParams.canvas = previousCanvas
                                drawParams.size = previousSize
                                // Tells the platform to prepare the bitmap ahead of the draw pass.
                                imageBitmap.prepareToDraw()
                                imageRef.element = imageBitmap
                                // Hands the bounds, the bitmap holder, the pixel size and the
                                // colour filter, which is null for non-solid brushes, to
                                // DrawBorderImage.
                                cacheDrawScope.onDrawWithContent(
                                    DrawBorderImage(bounds, imageRef, pathBoundsSize, colorFilter),
                                )
                            }
                        }
                        is Outline.Rounded -> {
                            val brush = node.brush
                            val roundRect = outline.roundRect
                            // isSimple holds when all four corners share one circular radius, so
                            // reading the top-left radius is enough.
                            if (roundRect.isSimple) {
                                val cornerRadius = roundRect.topLeftCornerRadius
                                val stroke = Stroke(width = strokeWidth)
                                cacheDrawScope.onDrawWithContent(
                                    DrawRoundRectBorder(
                                        fillArea,
                                        brush,
                                        cornerRadius,
                                        halfStroke,
                                        strokeWidth,
                                        topLeft,
                                        borderSize,
                                        stroke,
                                    ),
                                )
                            } else {
                                // Corners that differ get a path built directly as the outer round
                                // rect minus an inner one.
                                if (node.borderCache == null) {
                                    node.borderCache = BorderCache()
                                }
                                val pathCache = node.borderCache!!
                                val borderPath = pathCache.borderPath ?: Path().also { pathCache.borderPath = it }
                                borderPath.reset()
                                borderPath.addRoundRect(roundRect)
                                // When fillArea is set, the whole round rect stays filled and no
                                // hole is cut.
                                if (!fillArea) {
                                    val innerPath = Path()
                                    // The inner rect runs from strokeWidth to size minus
                                    // strokeWidth; a 100x40 rect with a 5px stroke gives 5 to 95
                                    // and 5 to 35.
                                    val innerRight = roundRect.width - strokeWidth
                                    val innerBottom = roundRect.height - strokeWidth
                                    // Each inner corner radius comes from shrinkCornerRadius given
                                    // the stroke width and the matching outer radius.
                                    val topLeftRadius = shrinkCornerRadius(strokeWidth, roundRect.topLeftCornerRadius)
                                    val topRightRadius = shrinkCornerRadius(strokeWidth, roundRect.topRightCornerRadius)
                                    val bottomLeftRadius = shrinkCornerRadius(strokeWidth, roundRect.bottomLeftCornerRadius)
                                    val bottomRightRadius = shrinkCornerRadius(strokeWidth, roundRect.bottomRightCornerRadius)
                                    // The radii are passed in the order the RoundRect constructor
                                    // expects: top-left, top-right, bottom-right, bottom-left.
                                    innerPath.addRoundRect(
                                        RoundRect(
                                            strokeWidth,
                                            strokeWidth,
                                            innerRight,
                                            innerBottom,
                                            topLeftRadius,
                                            topRightRadius,
                                            bottomRightRadius,
                                            bottomLeftRadius,
                                        ),
                                    )
                                    borderPath.op(borderPath, innerPath, PathOperation.Difference)
                                }
                                // The finished path and the brush go to PathDrawLambda with mode
                                // 2.
                                cacheDrawScope.onDrawWithContent(PathDrawLambda(2, borderPath, brush))
                            }
                        }
                        is Outline.Rectangle -> {
                            val brush = node.brush
                            // A fill covers the whole area from the origin, while a stroke uses
                            // the inset rectangle so it stays inside the bounds.
                            val rectTopLeft = if (fillArea) Offset.Zero else topLeft
                            val rectSize = if (fillArea) cacheDrawScope.size else borderSize
                            val style: DrawStyle = if (fillArea) Fill else Stroke(width = strokeWidth)
                            cacheDrawScope.onDrawWithContent(DrawRectBorder(brush, rectTopLeft, rectSize, style))
                        }
                    }
                } else {
                    // With no border to draw, DrawContentLambda with mode 8 is registered instead.
                    cacheDrawScope.onDrawWithContent(DrawContentLambda(8))
                }
            }
            else -> {
                // Any other type code returns the payload unchanged, and arg must still be an Int
                // or the cast throws.
                arg as Int
                payload
            }
        }
    }
}
