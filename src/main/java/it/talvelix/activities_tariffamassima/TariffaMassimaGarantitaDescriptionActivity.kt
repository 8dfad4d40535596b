/*
 * Sets up a static description screen: it inflates its layout, configures the toolbar, then fills
 * three TextViews with text built from string resources. In each text, one fragment is styled
 * through the bold() block passed to appendWord. The views are looked up only after
 * setContentView, so that call must come first, or findViewById has no layout to search.
 */
package it.talvelix.activities_tariffamassima

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import it.talvelix.R
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.view.spannable.SpannableStringBuilder

class TariffaMassimaGarantitaDescriptionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tariffamassimagarantita_description)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        configureToolbar(toolbar, 0, null, "", true)

        // The "end" text joins three resources in order, and only the middle one gets the bold
        // block.
        findViewById<TextView>(R.id.end).text = SpannableStringBuilder(this)
                .append(R.string.tariffa_massima_garantita_description_message_4_1)
                .appendWord(R.string.tariffa_massima_garantita_description_message_4_2) {
                    bold()
                }
                .appendWord(R.string.tariffa_massima_garantita_description_message_4_3)
                .toSpannableString()

        // point1 and point2 follow the same pattern with two resources each; the second one is
        // bold.
        findViewById<TextView>(R.id.point1).text = SpannableStringBuilder(this)
                .append(R.string.tariffa_massima_garantita_description_message_5_1)
                .appendWord(R.string.tariffa_massima_garantita_description_message_5_2) {
                    bold()
                }
                .toSpannableString()

        findViewById<TextView>(R.id.point2).text = SpannableStringBuilder(this)
                .append(R.string.tariffa_massima_garantita_description_message_6_1)
                .appendWord(R.string.tariffa_massima_garantita_description_message_6_2) {
                    bold()
                }
                .toSpannableString()
    }
}
