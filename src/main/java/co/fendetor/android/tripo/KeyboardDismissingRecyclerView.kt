package co.fendetor.android.tripo

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that hides the soft keyboard and tells its listener to clear the focus as soon as
 * the user starts dragging the list.
 */
class KeyboardDismissingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    interface RecyclerViewListener {
        fun clearFocusWhileScroll()
    }

    private var listener: RecyclerViewListener? = null

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(windowToken, 0)
                    listener?.clearFocusWhileScroll()
                }
            }
        })
    }

    fun setListener(listener: RecyclerViewListener?) {
        this.listener = listener
    }
}
