/*
 * Draws a price summary with Jetpack Compose: four reusable BoxScope slot lambdas for headers, and
 * a composable that shows a price detail section, an optional line item, a highlighted total row
 * and, when payment data is given, a "paid with" section. The composable computes the total once
 * and uses it in both the line item and the total row. The onlyTotal flag hides the line item and
 * the amount of each payment row, but the payment rows themselves still appear. A null currency
 * becomes "eur" when amounts are formatted.
 */
package co.fendetor.composeds.components.common

import co.fendetor.composeds.theme.uma_0d7
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.fendetor.composeds.R
import co.fendetor.composeds.molecules.IconLabel
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.fendetor.composeds.components.ListItemDS
import co.fendetor.composeds.components.SectionDivider
import co.fendetor.composeds.molecules.content.DoubleLabel
import com.quaderio.android.model.utility.java.extensions.getPriceWithCurrency
import com.quaderio.android.model.v3.PaymentInfoConst

/**
 * Slot content for a BoxScope container: the localized total string in upper case, drawn in the
 * uma_0d7 theme color.
 */
val Total: (@Composable BoxScope.() -> Unit) = {
    Label.Title(
        text = stringResource(id = R.string.total).uppercase(),
        color = DSTheme.colors.uma_0d7
    )
}

/**
 * Icon-and-title slot that uses the mask drawable with the budget wallet title.
 */
val EpeBox: (@Composable BoxScope.() -> Unit) = {
    IconLabel.BigIconTitleLabel(
        icon = R.drawable.ic_mask,
        title = stringResource(id = R.string.budget_wallet),
        color = DSTheme.colors.uma_0d7
    )
}

/**
 * Uses the same card drawable and color as PmbBox; only the title string differs.
 */
val PapBox: (@Composable BoxScope.() -> Unit) = {
    IconLabel.BigIconTitleLabel(
        icon = R.drawable.card,
        title = stringResource(id = R.string.personal_payment),
        color = DSTheme.colors.uma_0d7
    )
}

val PmbBox: (@Composable BoxScope.() -> Unit) = {
    IconLabel.BigIconTitleLabel(
        icon = R.drawable.card,
        title = stringResource(id = R.string.flat_rate),
        color = DSTheme.colors.uma_0d7
    )
}

/**
 * Every section is stacked top to bottom in one Column, and the Column adds no sizing or padding
 * of its own.
 */
@Composable
fun InfoConst(
    nameItem: String,
    amount: Int,
    priceItem: Double,
    onlyTotal: Boolean? = false,
    currency: String? = null,
    payments: PaymentInfoConst? = null
) {
    // Computed once and shared by the line item and the total row, so the two always agree. For
    // example, amount 3 and priceItem 2.5 format 7.5 in the given currency, or in "eur" when
    // currency is null. A zero or negative amount is used as given.
    val priceWithCurrency = (amount * priceItem).getPriceWithCurrency(
        currency ?: "eur"
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SectionDivider.Ulisse(
            title = stringResource(id = R.string.price_detail)
        )

        // onlyTotal is nullable, and the test "!= true" treats null like false, so only an
        // explicit true hides this row.
        if(onlyTotal != true) {
            // The left side shows the unit price and the quantity, and the right side shows their
            // product.
            ListItemDS.LargeListItemDS(
                leftContent = {
                    // Unit price followed by the quantity
                    DoubleLabel.TitleBody(
                        Modifier.fillMaxWidth(),
                        nameItem,
                        "${priceItem.getPriceWithCurrency(currency ?: "eur")} X $amount",
                        DSTheme.colors.uma,
                        DSTheme.colors.uto,
                    )
                },
                rightContent = {
                    Label.TitleBold(content = priceWithCurrency, color = DSTheme.colors.uma)
                },
            )
        }

            // Drawn in every case, whatever onlyTotal is, on the ulisse background.
            ListItemDS.BaseListItemDS(
                modifier = Modifier.background(DSTheme.colors.ulisse),
                leftContent = {
                    Label.TitleBold(content = stringResource(id = R.string.total))
                },
                rightContent = {
                    Label.TitleBold(content = priceWithCurrency, color = DSTheme.colors.uma)
                }
            )

        // When payments is null, the whole "paid with" block is skipped, its divider included.
        payments?.let {
            SectionDivider.Ulisse(
                title = stringResource(id = R.string.paid_with)
            )
            // Each payment source gets a row only when its amount is non-null. Several sources can
            // show at once, in the order wallet, stripe, subscription.
            it.wallet?.let { wallet ->
                ListItemDS.LargeListItemDS(
                    modifier = Modifier.background(DSTheme.colors.ulisse),
                    leftContent = {
                        Label.TitleBold(
                            content = stringResource(id = R.string.wallet),
                        )
                    },
                    rightContent = {
                        if(onlyTotal != true) {
                            // Formatted with payments.currency, not the currency parameter, so
                            // this section can show a different currency than the total above.
                            // When onlyTotal is true, the row keeps its label and its right side
                            // stays empty.
                            Label.TitleBold(
                                content = wallet.getPriceWithCurrency(
                                    payments.currency ?: "eur"
                                ),
                                color = DSTheme.colors.uma
                            )
                        }
                    },
                )

            }
            // Same layout and onlyTotal rule as the wallet row, keyed on the stripe amount.
            it.stripe?.let { stripe ->
                ListItemDS.LargeListItemDS(
                    modifier = Modifier.background(DSTheme.colors.ulisse),
                    leftContent = {
                        Label.TitleBold(
                            content = stringResource(id = R.string.stripe),
                        )
                    },
                    rightContent = {
                        if(onlyTotal != true) {
                            Label.TitleBold(
                                content = stripe.getPriceWithCurrency(
                                    payments.currency ?: "eur"
                                ),
                                color = DSTheme.colors.uma
                            )
                        }

                    },
                )

            }
            // Same layout and onlyTotal rule as the wallet row, keyed on the subscription amount.
            it.subscription?.let { sub ->
                ListItemDS.LargeListItemDS(
                    modifier = Modifier.background(DSTheme.colors.ulisse),
                    leftContent = {
                        Label.TitleBold(
                            content = stringResource(id = R.string.subscription),
                        )
                    },
                    rightContent = {
                        if(onlyTotal != true) {
                            Label.TitleBold(
                                content = sub.getPriceWithCurrency(
                                    payments.currency ?: "eur"
                                ),
                                color = DSTheme.colors.uma
                            )
                        }
                    },
                )

            }
        }
    }

}
