/*
 * Lets the user pick one entry from a searchable list and returns it to the caller as an activity
 * result. The company comes in through getIntent, is read back in initFromBundle, and is saved
 * again in onSaveInstanceState. Its selectedLabel is passed to the view model, which loads the
 * entries and marks the selected one. Typing in the SearchView drives the view model's filter, and
 * its results, like the first load, are pushed into the adapter. A tap ends the screen with
 * RESULT_OK and the chosen entry, while back ends it with RESULT_CANCELED.
 */
package it.talvelix.activities_commesse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import it.talvelix.R
import it.talvelix.data.model.Company
import it.talvelix.ui.ext.observe
import it.talvelix.ui.view.base.BaseActivity
import it.talvelix.utility.Utils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SelectCommessaActivity : BaseActivity() {

    private var searchView: SearchView? = null

    private var company: Company? = null
    private lateinit var commesseViewModel: CommesseViewModel
    private lateinit var adapter: CommesseAdapter

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARG_COMPANY, company)
    }

    override fun initFromBundle(bundle: Bundle) {
        super.initFromBundle(bundle)
        company = bundle.getParcelable(ARG_COMPANY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_commessa)
        commesseViewModel = getViewModel()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        configureToolbar(toolbar, toolbarTitleString = getString(R.string.select_commessa_title), showBack = true)
        configureSearchView()

        observe(commesseViewModel.filteredList, { adapter.submitList(it) }, { showFailureDialog(it) })
        // A null company passes a null label to the repository.
        commesseViewModel.initCommesse(company?.selectedLabel)
        adapter = CommesseAdapter { selectedCommessa(it) }
        findViewById<RecyclerView>(R.id.commesse_list).adapter = adapter
    }
    
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun selectedCommessa(commessa: Commessa) {
        val data = Intent()
        // Commessa is Parcelable, so the caller can read it back from the result data under
        // ARG_SELECTED_COMMESSA.
        data.putExtra(ARG_SELECTED_COMMESSA, commessa)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun configureSearchView() {
        val margin8 = resources.getDimension(R.dimen.margin_8).toInt()
        val textSize16 = resources.getDimension(R.dimen.text_size_16)
        searchView = findViewById(R.id.search_view)
        searchView!!.apply {
            setIconifiedByDefault(false)
            queryHint = getString(R.string.select_commessa_filter_hint)
            val textView = findViewById<EditText>(R.id.search_src_text)
            textView.setTextColor(Utils.getColor(textView.context, R.color.dark_text))
            // getDimension already returns pixels, so the size is set in px to avoid scaling it a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize16)
            textView.setPadding(margin8, 0, margin8, 0)
            val searchPlate = findViewById<View>(R.id.search_plate)
            searchPlate.setBackgroundResource(R.drawable.md_transparent)
            commesseViewModel.listenQueryUpdate(this)
            // Removes focus from the expanded field, so it is not focused when the screen opens.
            clearFocus()
        }
    }
    
    companion object {
        private const val ARG_COMPANY = "ARG_COMPANY"
        const val ARG_SELECTED_COMMESSA = "ARG_SELECTED_COMMESSA"

        @JvmStatic
        fun getIntent(context: Context, company: Company?): Intent {
            val intent = Intent(context, SelectCommessaActivity::class.java)
            intent.putExtra(ARG_COMPANY, company)
            return intent
        }
    }
}
