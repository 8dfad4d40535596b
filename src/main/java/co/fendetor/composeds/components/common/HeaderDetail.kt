/*
 * Draws a full-width header as a vertical stack: a large row with an icon, title and subtitle,
 * then optional credit and voucher-code rows, then an optional divider. Each optional part appears
 * only when its argument is non-null or true.
 */
package co.fendetor.composeds.components.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.fendetor.composeds.R
import co.fendetor.composeds.components.ListItemDS
import co.fendetor.composeds.molecules.IconDoubleLabel
import co.fendetor.composeds.molecules.content.DoubleLabel
import co.fendetor.composeds.theme.DSTheme

@Composable
fun HeaderDetail(
    @DrawableRes logo: Int? = null,
    title: String,
    subtitle: String,
    credit: String? = null,
    voucherCode: String? = null,
    withSeparator: Boolean = false
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // When logo is null the icon falls back to R.drawable.ic_small_icon, so the top row always
        // shows an icon.
        ListItemDS.LargeListItemDS(
            content = {
                IconDoubleLabel.BigIconTitleBody(
                    textTitle = title,
                    textBody = subtitle,
                    textColorTitle = DSTheme.colors.uma,
                    textColorBody = DSTheme.colors.uto,
                    icon = logo ?: R.drawable.ic_small_icon
                )
            }
        )
        // Only null hides this row; an empty credit string still renders a labelled row with an
        // empty value.
        credit?.let {
            ListItemDS.BaseListItemDS(
                content = {
                    DoubleLabel.LabelCell(stringResource(R.string.credit), credit)
                }
            )
        }

        // Same rule as credit, so passing both adds two stacked rows beneath the title.
        voucherCode?.let {
            ListItemDS.BaseListItemDS(
                content = {
                    DoubleLabel.LabelCell(stringResource(R.string.voucher_code), voucherCode)
                }
            )
        }
        // The divider comes after every row, so it closes the whole block, not just the title row.
        if (withSeparator) {
            Divider(
                color = DSTheme.colors.ursula,
                thickness = DSTheme.spacing.space6
            )
        }
    }

}
