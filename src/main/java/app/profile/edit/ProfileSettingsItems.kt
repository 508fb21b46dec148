package app.profile.edit

import com.talratix.guarda.contact.support.ui.Origin
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import kotlin.jvm.internal.J_2
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import pair.base64Encode
import pair.urlEncode
import app.providers.MutedParticipantListProvider

/**
 * Object members initialize in declaration order on first access. The transitions and
 * snakeSerializer must stay above the items that read them.
 */
object ProfileSettingsItems {

    private val rightFadedTransition = PageTransition.SlideInFromRightFadedTransition.instance
    private val bottomSlideTransition = PageTransition.SlideInFromBottomTransition.instance
    private val snakeSerializer = LL.a_2.d

    val defaultSettingsItem = NavDirection.NavigateToActivityDirection(
        title = 2131960139,
        transition = rightFadedTransition
    )
    val secondarySettingsItem = NavDirection.NavigateToActivityDirection(
        title = 2131960268,
        transition = rightFadedTransition
    )
    /**
     * The enum value is serialized with snakeSerializer and then base64-encoded, so it travels as
     * the string value paired with "pinCodeCameFromAction".
     */
    private val pinCodeDefineItemSerialized = base64Encode(
        snakeSerializer.a(
            El.i_2.r(snakeSerializer.b, J_2.b(PinCodeCameFromAction::class.java)) as GL.m_2<Any?>,
            PinCodeCameFromAction.SETTINGS_DEFINE_PIN_CODE
        )
    )
    val pinCodeDefineItem = NavDirection.NavigateToActivityDirection(
        title = 2131960172,
        pairs = MutedParticipantListProvider.pairAsList("pinCodeCameFromAction", pinCodeDefineItemSerialized),
        transition = rightFadedTransition
    )
    /**
     * Encoded the same way as pinCodeDefineItemSerialized under the same pair key; only the enum
     * value differs.
     */
    private val pinCodeInsertItemSerializer = base64Encode(
        snakeSerializer.a(
            El.i_2.r(snakeSerializer.b, J_2.b(PinCodeCameFromAction::class.java)) as GL.m_2<Any?>,
            PinCodeCameFromAction.SETTINGS_INSERT_PIN_CODE
        )
    )
    val pinCodeInsertItem = NavDirection.NavigateToActivityDirection(
        title = 2131960180,
        pairs = MutedParticipantListProvider.pairAsList("pinCodeCameFromAction", pinCodeInsertItemSerializer),
        transition = rightFadedTransition
    )

    /**
     * Init blocks run in textual order with the property initializers. This block runs after the
     * pin-code items and before profileOriginItem.
     */
    init {
        // These two directions are built but never stored.
        NavDirection.NavigateToActivityDirection(
            title = 2131960188,
            finishCurrent = true
        )
        NavDirection.NavigateToActivityDirection(
            title = 2131960169,
            finishCurrent = true
        )
    }

    val profileOriginItem = NavDirection.NavigateToActivityDirection(
        title = 2131960232,
        pairs = MutedParticipantListProvider.pairAsList("origin", "profile"),
        transition = rightFadedTransition
    )

    /**
     * Arguments are positional strings: the encoded link first, then two flag strings. This is the
     * same three-string layout as booleanFlagItem.
     */
    val faqLinkItem = NavDirection.NavigateToActivityDirection(
        title = 2131960278,
        arguments = listOf(urlEncode("https://www.product.example/faqs"), "false", "false"),
        transition = bottomSlideTransition
    )
    val settingsItemI = NavDirection.NavigateToActivityDirection(
        title = 2131960189,
        transition = rightFadedTransition
    )
    val settingsItemJ = NavDirection.NavigateToActivityDirection(
        title = 2131960185,
        transition = rightFadedTransition
    )
    val settingsItemK = NavDirection.NavigateToActivityDirection(
        title = 2131960187,
        transition = rightFadedTransition
    )
    val settingsItemL = NavDirection.NavigateToActivityDirection(
        title = 2131960248,
        transition = rightFadedTransition
    )
    /**
     * A for-result direction whose single pair is the profile origin value.
     */
    val originListItem = NavDirection.NavigateToActivityForResultDirection(
        title = 2131960165,
        pairs = listOf(Origin.PROFILE.value),
        transition = rightFadedTransition
    )
    val booleanFlagItem = NavDirection.NavigateToActivityDirection(
        title = 2131960243,
        arguments = listOf("true", "false", "false"),
        transition = bottomSlideTransition
    )
    val settingsItemM = NavDirection.NavigateToActivityDirection(
        title = 2131960256,
        transition = rightFadedTransition
    )
    /**
     * Same shape as originListItem, but its pair value comes from TestimonialOrigin rather than
     * Origin.
     */
    val testimonialOriginItem = NavDirection.NavigateToActivityForResultDirection(
        title = 2131960266,
        pairs = listOf(TestimonialOrigin.PROFILE.value),
        transition = rightFadedTransition
    )
    val settingsItemO = NavDirection.NavigateToActivityDirection(
        title = 2131960215,
        transition = rightFadedTransition
    )
    val settingsItemP = NavDirection.NavigateToActivityDirection(
        title = 2131960171,
        transition = rightFadedTransition
    )
}
