/*
 * Loads the entries from the repository and publishes them, then publishes filtered copies as the
 * user types. Each query filters the internalList that the load stored, so until initCommesse has
 * delivered, a query matches nothing. Both flows feed the same filteredList resource.
 */
package it.talvelix.activities_commesse

import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import it.talvelix.data.repository.DraleliaRepository
import it.talvelix.ui.view.base.Resource
import it.talvelix.ui.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import org.koin.core.inject

class CommesseViewModel : BaseViewModel(), KoinComponent {

    private val appRepository: DraleliaRepository by inject<DraleliaRepository>()

    val filteredList = Resource<ArrayList<Commessa>>()
    private var internalList: ArrayList<Commessa> = ArrayList()

    fun initCommesse(selectedLabel: String?) {
        addDisposable(
                appRepository.getCommesse(selectedLabel)
                        .map {
                            // Keeps the full list so that later queries always filter from all
                            // entries rather than from the last filtered result.
                            internalList = it
                            return@map it
                        },
                filteredList
        )
    }

    fun listenQueryUpdate(searchView: SearchView) {
        val observable = searchView.fromView()
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .map {
                    // The match is a case-insensitive substring test: with entries "Alpha" and
                    // "Beta", the query "AL" keeps only "Alpha", and an empty query keeps both.
                    ArrayList(internalList.filter { c -> c.name.contains(it, true) })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable, filteredList)
    }

    private fun SearchView.fromView(): Observable<String> {
        val subject = PublishSubject.create<String>()
        this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                subject.onNext(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
        return subject
    }
}
