/*
 * Fills EmptyLayout with fixed sample error text, a retry label and an image; onRetry is an empty
 * lambda.
 */
package co.fendetor.composeds.layout

import androidx.compose.runtime.Composable

import co.fendetor.composeds.R

@Composable
fun EmptyLayoutErrorSample() = EmptyLayout(
    message = "Errore imprevisto sddssdcdssdcdsccsddcscddcdscdsdcdsccdscds",
    buttonString = "Riprova",
    onRetry = {},
    image = R.drawable.ic_filter,
)
