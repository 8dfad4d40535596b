package it.talvelix.ui.view.base

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import it.talvelix.R
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.ui.viewmodel.UserViewModel
import it.talvelix.utility.DialogUtils

/**
 * Base of the screens that add or choose a payment method: holds their payment and user view
 * models (each screen assigns them in onCreate), a progress dialog, and reads the screen's
 * arguments from the saved state, or else from the launching intent, before the screen builds
 * its views.
 */
abstract class BasePaymentActivity : BaseActivity() {

    lateinit var paymentViewModel: PaymentViewModel

    var userViewModel: UserViewModel? = null

    val progressDialog: MaterialDialog by lazy { DialogUtils.createProgressDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        (savedInstanceState ?: intent?.extras)?.let { initFromBundle(it) }
        super.onCreate(savedInstanceState)
    }

    /**
     * Reads the screen's arguments; the same keys are written back in onSaveInstanceState by the
     * screens that have any.
     */
    open fun initFromBundle(bundle: Bundle) {
    }

    /**
     * Shows the toolbar with the given title text, centred if centerTitle, and the back arrow if
     * showBack.
     */
    protected fun configureToolbar(toolbar: Toolbar?, title: String, showBack: Boolean = false, centerTitle: Boolean = false) {
        configureToolbar(toolbar, toolbarTitleString = title, showBack = showBack)
        if (centerTitle) toolbar?.findViewById<TextView>(R.id.toolbar_title)?.gravity = Gravity.CENTER
    }

    protected fun configureToolbar(toolbar: Toolbar?, @StringRes title: Int, showBackArrowNavigation: Boolean = false) {
        configureToolbar(toolbar, toolbarTitleStringId = title, showBack = showBackArrowNavigation)
    }
}
