/*
 * Holds, in one singleton, the navigation directions that settings entries use, each built once,
 * on first access to the object, from the shared deep-link scheme resource plus a host resource
 * id. Most slide in from the right with a fade, two slide up from the bottom, and some carry named
 * arguments or path values. Kotlin runs the property initializers and the init block in
 * declaration order, so any value a direction reads must be declared above it.
 */
package app.profile.edit

import com.talratix.guarda.R
import com.talratix.guarda.contact.support.ui.Origin
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.base64Encode
import app.pair.urlEncode
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

object ProfileSettingsItems {

    /**
     * Shared by every stored direction except faqLinkItem and booleanFlagItem, which use
     * bottomSlideTransition.
     */
    private val rightFadedTransition = PageTransition.SlideInFromRightFadedTransition.instance
    private val bottomSlideTransition = PageTransition.SlideInFromBottomTransition.instance
    /**
     * The default Json instance; it must stay declared above the two pin-code strings that read it
     * during initialization.
     */
    private val snakeSerializer = Json

    /**
     * defaultSettingsItem, secondarySettingsItem and the settingsItem entries carry only a host
     * resource id and the right-faded transition, with no arguments or paths.
     */
    val defaultSettingsItem = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960139,
        animationType = rightFadedTransition
    )
    val secondarySettingsItem = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960268,
        animationType = rightFadedTransition
    )
    /**
     * The PinCodeCameFromAction value is encoded to JSON text, and base64Encode turns that text
     * into the value sent under the pinCodeCameFromAction argument key of pinCodeDefineItem.
     */
    private val pinCodeDefineItemSerialized = snakeSerializer.encodeToString(
        snakeSerializer.serializersModule.serializer<PinCodeCameFromAction>(),
        PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE
    ).base64Encode()
    val pinCodeDefineItem = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960172,
        arguments = listOf("pinCodeCameFromAction" to pinCodeDefineItemSerialized),
        animationType = rightFadedTransition
    )
    /**
     * Built the same way for SETTINGS_INSERT_PIN_CODE; it holds the encoded string that
     * pinCodeInsertItem sends.
     */
    private val pinCodeInsertItemSerializer = snakeSerializer.encodeToString(
        snakeSerializer.serializersModule.serializer<PinCodeCameFromAction>(),
        PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE
    ).base64Encode()
    val pinCodeInsertItem = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960180,
        arguments = listOf("pinCodeCameFromAction" to pinCodeInsertItemSerializer),
        animationType = rightFadedTransition
    )

    /**
     * Unlike the stored directions, these set toCloseActivity and give no animationType.
     */
    init {
        // These two directions are built but never stored.
        NavDirection.NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = 2131960188,
            toCloseActivity = true
        )
        NavDirection.NavigateToActivityDirection(
            schemeResource = R.string.deeplink_scheme,
            hostResource = 2131960169,
            toCloseActivity = true
        )
    }

    /**
     * Passes the origin as a named argument, whereas originListItem and testimonialOriginItem pass
     * theirs as a path value.
     */
    val profileOriginItem = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960232,
        arguments = listOf("origin" to "profile"),
        animationType = rightFadedTransition
    )

    /**
     * Three path values in order: the URL after urlEncode, then two literal "false" strings.
     */
    val faqLinkItem = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960278,
        paths = listOf("https://www.product.example/faqs".urlEncode(), "false", "false"),
        animationType = bottomSlideTransition
    )
    val settingsItemI = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960189,
        animationType = rightFadedTransition
    )
    val settingsItemJ = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960185,
        animationType = rightFadedTransition
    )
    val settingsItemK = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960187,
        animationType = rightFadedTransition
    )
    val settingsItemL = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960248,
        animationType = rightFadedTransition
    )
    /**
     * A for-result direction with no schemeResource, unlike the plain directions; its single path
     * value is the value of Origin.PROFILE.
     */
    val originListItem = NavDirection.NavigateToActivityForResultDirection(
        hostResource = 2131960165,
        paths = listOf(Origin.PROFILE.value),
        animationType = rightFadedTransition
    )
    /**
     * Same three-slot path shape as faqLinkItem, but with a literal "true" first instead of a URL;
     * it also slides in from the bottom.
     */
    val booleanFlagItem = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960243,
        paths = listOf("true", "false", "false"),
        animationType = bottomSlideTransition
    )
    val settingsItemM = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960256,
        animationType = rightFadedTransition
    )
    /**
     * Built like originListItem, with its path value taken from TestimonialOrigin.PROFILE.
     */
    val testimonialOriginItem = NavDirection.NavigateToActivityForResultDirection(
        hostResource = 2131960266,
        paths = listOf(TestimonialOrigin.PROFILE.value),
        animationType = rightFadedTransition
    )
    val settingsItemO = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960215,
        animationType = rightFadedTransition
    )
    val settingsItemP = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960171,
        animationType = rightFadedTransition
    )
}
