/*
 * Shows a static description screen: after inflating its layout it sets up a toolbar with a back
 * button, then fills a header and four point views from string resources in two different ways.
 */
package it.talvelix.activities_vdc_pay

import android.os.Bundle
import it.talvelix.R
import it.talvelix.databinding.ActivityVdcpayDescriptionBinding
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.ui.view.spannable.SpannableStringBuilder
import it.talvelix.utility.Utils

class VDCPayDescriptionActivity : BaseActivity() {

    private lateinit var binding: ActivityVdcpayDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding field is assigned only after the apply block finishes, so every call inside
        // the block uses the new binding as its receiver rather than the lateinit field.
        binding = ActivityVdcpayDescriptionBinding.inflate(layoutInflater).apply {
            setContentView(this.root)

            configureToolbar(
                toolbar = toolbar.root,
                toolbarTitleStringId = R.string.vdc_pay_description_title,
                showBack = true
            )

            // The header and the first point go through Utils.getFormattedHtml, while the other
            // three points each use the project's SpannableStringBuilder with a single resource.
            header.setText(Utils.getFormattedHtml(getString(R.string.vdc_pay_description_1)))

            point1.setText(Utils.getFormattedHtml(getString(R.string.vdc_pay_description_2)))

            point2.text = SpannableStringBuilder(this@VDCPayDescriptionActivity)
                .append(R.string.vdc_pay_description_3)
                .toSpannableString()

            point3.text = SpannableStringBuilder(this@VDCPayDescriptionActivity)
                .append(
                    R.string.vdc_pay_description_4,
                )
                .toSpannableString()

            point4.text = SpannableStringBuilder(this@VDCPayDescriptionActivity)
                .append(R.string.vdc_pay_description_5)
                .toSpannableString()
        }
    }
}
