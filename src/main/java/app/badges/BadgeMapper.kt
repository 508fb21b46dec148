/*
 * Converts badge network responses into badge domain models, and badge models into achieved-badge
 * display items. The public single-badge, section and category mappers all send each badge through
 * the private BadgeResponse mapper. That mapper hands the nested incentive and call-to-action
 * objects to their own mappers. toUiModels then reads the finished models and uses formatCurrency
 * to turn a voucher amount into text in the device's default locale.
 */
package app.badges

import app.badges2.BadgeIncentiveResponse
import app.badges2.BadgeInfoResponse
import app.badges2.BadgeResponse
import app.badges2.BadgesListResponse
import app.badges2.BadgesResponse
import app.badges2.CtaResponse
import app.badges3.Badge
import app.badges3.BadgeAction
import app.badges3.BadgeCategory
import app.badges3.BadgeIncentive
import app.badges3.BadgeIncentiveVoucher
import app.badges3.Badges
import app.badges3.BadgesList
import app.badges3.Category
import app.badges3.Cta
import app.badges3.CtaData
import com.talratix.guarda.badges.logic.badgeslist.BadgeType
import domain.badges.LastBadgeAchieved
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Unwraps the envelope so the badge goes through the same private mapper as list entries.
 */
fun BadgeInfoResponse.toBadgeModel(): Badge {
    return badge.toBadgeModel()
}

/**
 * Copies fields one to one, except that description takes the translated text and the action type
 * is resolved through BadgeType.fromType. A missing incentive, action, category or cta stays null.
 */
private fun BadgeResponse.toBadgeModel(): Badge {
    return Badge(
        uuid = this.uuid,
        id = this.id,
        name = this.name,
        nameTranslated = this.nameTranslated,
        key = this.key,
        badgeKey = this.badgeKey,
        description = this.descriptionTranslated,
        imageUrl = this.imageUrl,
        animationUrl = this.animationUrl,
        achieved = this.achieved,
        rank = this.rank,
        decoration = this.decoration,
        incentive = this.incentive?.toProgressModel(),
        action = this.action?.let { action ->
            BadgeAction(
                type = BadgeType.fromType(action.type),
                token = action.token
            )
        },
        version = this.version,
        threshold = this.threshold,
        category = this.category?.let { category ->
            Category(
                id = category.id,
                name = category.name,
                rank = category.rank
            )
        },
        cta = cta?.toRewardModel()
    )
}

/**
 * Always builds an incentive, even when the response has no voucher; its voucher is then null.
 */
fun BadgeIncentiveResponse.toProgressModel(): BadgeIncentive? {
    return BadgeIncentive(
        voucher = this.voucher?.let { voucher ->
            BadgeIncentiveVoucher(
                amount = voucher.amount,
                currency = voucher.currency,
                promotionCode = voucher.promotionCode,
                storeUrl = voucher.storeUrl
            )
        }
    )
}

// Section mapper
fun BadgesResponse.toSectionModel(): Badges {
    // A null badges list becomes an empty one.
    return Badges(
        badges = badges?.toBadgeModels().orEmpty()
    )
}

// Group mapper
fun BadgesListResponse.toGroupModel(): BadgesList {
    // Keeps category order. A category whose badges are null keeps a null badgesList, whereas
    // toSectionModel turns a null list into an empty one.
    return BadgesList(
        badgesCategoriesList = this.badgesCategoriesList.mapTo(ArrayList()) { section ->
            BadgeCategory(
                id = section.id,
                rank = section.rank,
                name = section.name,
                badgesList = section.badges?.toBadgeModels()
            )
        }
    )
}

// Cta mapper
fun CtaResponse.toRewardModel(): Cta {
    return Cta(
        type = type,
        textTranslated = textTranslated,
        data = CtaData(
            token = dataResponse.token
        )
    )
}

// List extension functions
fun List<BadgeResponse>.toBadgeModels() = mapTo(ArrayList<Badge>(size)) { it.toBadgeModel() }

fun formatCurrency(amount: Double?, currencyCode: String?): String {
    // A null amount returns before the currency code is read, so the code may be null in that
    // case.
    if (amount == null) return ""

    // Symbol placement and digit grouping follow the device's default locale.
    val numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    val number: Number
    // If the amount is an integer, don't show decimals
    if (amount % 1.0 == 0.0) {
        numberFormat.maximumFractionDigits = 0
        // This branch runs only when the amount has no fractional part, so 25.0 becomes 25 without
        // losing value.
        number = amount.toInt()
    } else {
        number = amount
    }
    // Currency.getInstance throws for a null or unknown code, so any non-null amount needs a valid
    // ISO 4217 code.
    numberFormat.currency = Currency.getInstance(currencyCode)
    return numberFormat.format(number)
}

/**
 * Builds a presized list in input order. hasVoucher and shouldAnimate are true for any incentive,
 * even one without a voucher, and voucherAmountFormatted is then empty because the amount is null.
 */
fun toUiModels(badges: List<Badge>): ArrayList<LastBadgeAchieved> =
    badges.mapTo(ArrayList<LastBadgeAchieved>(badges.size)) { wrapper ->
        val incentive = wrapper.incentive

        // voucherStoreUrl is null when either the incentive or its voucher is missing.
        LastBadgeAchieved(
            id = wrapper.id,
            name = wrapper.name,
            nameTranslated = wrapper.nameTranslated,
            key = wrapper.key,
            description = wrapper.description,
            imageUrl = wrapper.imageUrl,
            imageKey = wrapper.imageKey,
            animationUrl = wrapper.animationUrl,
            achieved = wrapper.achieved,
            rank = wrapper.rank,
            hasVoucher = incentive != null,
            voucherAmountFormatted = formatCurrency(incentive?.voucher?.amount, incentive?.voucher?.currency),
            voucherStoreUrl = incentive?.voucher?.storeUrl,
            shouldAnimate = incentive != null,
        )
    }
