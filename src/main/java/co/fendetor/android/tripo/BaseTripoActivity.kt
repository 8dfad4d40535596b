package co.fendetor.android.tripo

import android.content.Intent
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class BaseTripoActivity : AppCompatActivity(), UrbiBaseGenericListner {

    var locked: Boolean = false
    protected var urbiFragmentListne: UrbiFragmentListner? = null

    init {
        // Enabled in init, before any view inflation, so vector drawables from resources work on
        // older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }


    fun lockView(value: Boolean) {
        locked = value
    }

    /**
     * While locked, every touch event is consumed and never reaches the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (locked) {
            true
        } else super.dispatchTouchEvent(ev)
    }


    override fun setUrbiFragmentListner(urbiFragmentListner: UrbiFragmentListner) {
        this.urbiFragmentListne = urbiFragmentListner
    }

    /**
     * Results are forwarded to the registered fragment listener before the default dispatch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        urbiFragmentListne?.onActivityResultFragment(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Id of the container that hosts the displayed fragments.
     */
    abstract fun getFragmentContainerId(): Int

    /**
     * Changes displayed activity_drawer_layout fragment in the activity_drawer_layout container.
     *
     * @param f              New displayed fragment.
     * @param cleanStack     Clear the back stack before adding the fragment. Note that the back stack will not be clean properly reliable if this changes might occur after onSaveInstanceState.
     * @param addToBackStack Define if the fragments is added to the back stack (default is true).
     * @param tag            In this case it's possible to specify a fragment tag name to be used.
     */
    fun changeFragment(f: Fragment, cleanStack: Boolean = false, addToBackStack: Boolean = true, tag: String = "") {
        val transaction = supportFragmentManager.beginTransaction()
        // Popping the back stack after state is saved would throw, so clearing is skipped then.
        if (cleanStack && !supportFragmentManager.isStateSaved) {
            clearBackStack()
        }
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.replace(getFragmentContainerId(), f, tag)
        // After onSaveInstanceState the transaction is dropped rather than committed, so the
        // fragment change is silently lost.
        if (!supportFragmentManager.isStateSaved) {
            transaction.commit()
        }
    }

    /**
     * Clears the entire back stack.
     */
    open fun clearBackStack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Popping inclusively to the first entry's id empties the whole stack.
            val first = supportFragmentManager.getBackStackEntryAt(0)
            supportFragmentManager.popBackStackImmediate(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {

        val LOG_TAG = BaseTripoActivity::class.java.canonicalName ?: "BaseTripoActivity"
    }
}
