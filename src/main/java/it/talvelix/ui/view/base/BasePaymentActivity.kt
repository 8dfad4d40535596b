package it.talvelix.ui.view.base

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
 * models (each screen assigns them in onCreate) and a progress dialog; the screen's arguments come
 * through BaseEmptyActivity.initFromBundle.
 */
abstract class BasePaymentActivity : BaseActivity() {

    lateinit var paymentViewModel: PaymentViewModel

    var userViewModel: UserViewModel? = null

    val progressDialog: MaterialDialog by lazy { DialogUtils.createProgressDialog(this) }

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
