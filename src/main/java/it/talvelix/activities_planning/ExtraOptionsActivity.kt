package it.talvelix.activities_planning

import android.os.Bundle
import it.talvelix.ui.view.base.BaseActivity

/**
 * Hosts [ExtraOptionsFragment] (ride options: extras, passengers, fleet group, notes), which writes
 * them into the request configuration and finishes this screen with RESULT_OK.
 */
class ExtraOptionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ExtraOptionsFragment.newInstance(), ExtraOptionsFragment.TAG)
                .commit()
        }
    }
}
