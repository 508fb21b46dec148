/*
 * Provides prebuilt activity navigation directions, each pairing a string resource with an
 * optional page transition, plus two factories. createFlagItem turns the three low bits of a mask
 * into string format arguments. createEntryItem builds a query path from a category, a key and an
 * entry point id, then wraps that path in a dialog direction with default settings.
 */
package app.ui4

import app.links.SessionLinks
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import util.ListUtils

object RenravoItems {
    /**
     * These are single shared instances, created when the object is first accessed, so every
     * caller receives the same direction object.
     */
    val defaultItem: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        toastText = app.Res.string.dialog_error_message,
    )

    /**
     * Like defaultItem, this names no page transition; it is the only preset that sets
     * intentFlags.
     */
    val secondaryItem: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        toastText = app.Res.string.request_sent_message,
        intentFlags = 65536,
    )

    /**
     * statusItem and headerItem use the faded slide from the right. Every other preset that sets a
     * transition slides in from the bottom.
     */
    val statusItem: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        toastText = app.Res.string.benefit_details_entitlement_error,
        pageTransition = PageTransition.SlideInFromRightFadedTransition,
    )

    val detailItem: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        toastText = app.Res.string.enhance_your_dental_tooltip,
        pageTransition = PageTransition.SlideInFromBottomTransition,
    )

    val noteItem: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        toastText = app.Res.string.generic_summary_mobile_device,
        pageTransition = PageTransition.SlideInFromBottomTransition,
    )

    val footerItem: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        toastText = app.Res.string.update_email_help_text,
        pageTransition = PageTransition.SlideInFromBottomTransition,
    )

    val helpItem: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        toastText = app.Res.string.print_card_invalid_card_message,
        pageTransition = PageTransition.SlideInFromBottomTransition,
    )

    val headerItem: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        toastText = app.Res.string.diabetes_or_pregnancy_caption,
        pageTransition = PageTransition.SlideInFromRightFadedTransition,
    )

    /**
     * This is the only preset that also passes internalTitleResIds, as a single-element list.
     */
    val actionItem: NavDirection.NavigateToActivityDirection = NavDirection.NavigateToActivityDirection(
        toastText = app.Res.string.dialog_header_broadcaster,
        internalTitleResIds = ListUtils.singletonList(app.Res.string.dozeReceiver_label),
        pageTransition = PageTransition.SlideInFromBottomTransition,
    )

    // Each of the three lowest bits becomes "true" when it is cleared.
    fun createFlagItem(bitmask: Int): NavDirection.NavigateToActivityDirection =
        NavDirection.NavigateToActivityDirection(
            toastText = app.Res.string.enable_wifi_connect_message,
            formatArgs = ListUtils.toList(
                elements = arrayOf(
                    ((bitmask and 1) == 0).toString(),
                    ((bitmask and 2) == 0).toString(),
                    ((bitmask and 4) == 0).toString(),
                )
            ),
            pageTransition = PageTransition.SlideInFromBottomTransition,
        )

    /**
     * Builds the path with SessionLinks.buildQueryParams, putting the category, key and
     * entryPoint.id in fixed argument slots and leaving the remaining slots null. The path then
     * goes to createDialogWithDefaults; key may be null.
     */
    fun createEntryItem(
        mainCategory: String,
        key: String?,
        entryPoint: RenravoEntryPoint,
    ): NavDirection.NavigateToActivityDirection {
        val queryParams = SessionLinks.buildQueryParams(null, 41, mainCategory, key, null, entryPoint.id, null)
        return SessionLinks.createDialogWithDefaults(
            path = queryParams,
            pageTransition = PageTransition.SlideInFromBottomTransition,
        )
    }
}
