package it.talvelix.ui.view.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The root of the app's activities: before a subclass's onCreate goes on, it hands the saved state,
 * or else the launching intent's extras, to [initFromBundle], so both are read with the same keys.
 */
abstract class BaseEmptyActivity : AppCompatActivity() {

    open fun initFromBundle(bundle: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState ?: intent.extras)?.let { initFromBundle(it) }
    }
}
