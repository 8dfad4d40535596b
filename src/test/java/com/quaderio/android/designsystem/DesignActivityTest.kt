/*
 * Starts DesignActivity in Robolectric and checks its component catalogue by reading the words
 * shown in the view tree. texts collects every TextView's text depth-first, and views flattens the
 * tree so buttons can be found by their label. Tapping catalogue buttons shows a dialog fragment
 * and starts DSOnboardingActivity, whose recorded intent is replayed into a new activity. A second
 * test sets a CardList icon and checks its colour filter.
 */
package com.quaderio.android.designsystem

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.android.designsystem.components.CardList
import com.quaderio.android.designsystem.components.InputLayoutDialogueFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DesignActivityTest {

    /**
     * Walks children in order; a ViewGroup contributes only its children's texts, and any other
     * view contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: each node comes before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun catalogueShowsTheComponentsAndOpensTheBulletOnboarding() {
        val activity = Robolectric.buildActivity(DesignActivity::class.java).setup().get()
        val shown = texts(activity.window.decorView)
        // The list itself is the failure message, so a miss shows everything that was found.
        assertTrue(shown.toString(), shown.containsAll(listOf("CardListTitle", "SINISTRA", "DESTRA", "HOME", "POINSET")))

        // the buttons are found by their words, as a user finds them
        val button = { word: String -> activity.window.decorView.let { root -> views(root).first { it is TextView && it.text.toString() == word } } }
        // first throws if no TextView carries exactly this text.
        button("Finestra con campo").performClick()
        // Runs the pending main-looper work so the dialog fragment is added before it is looked
        // up.
        ShadowLooper.idleMainLooper()
        // The cast fails if no fragment is registered under LOG_TAG.
        val dialog = activity.supportFragmentManager.findFragmentByTag(InputLayoutDialogueFragment.LOG_TAG) as DialogFragment
        assertTrue(texts(dialog.requireView()).contains("VIA PRIVATA METAURO"))

        button("Onboarding a punti").performClick()
        // Takes the intent the click recorded; nothing is launched until it is built below.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DSOnboardingActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("BULLETED", false))
        // Built from the recorded intent so the BULLETED extra reaches the onboarding screen.
        val onboarding = Robolectric.buildActivity(DSOnboardingActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        val bullets = onboarding.findViewById<RecyclerView>(R.id.bulletList)
        // A child with non-zero height shows the bullet list was actually laid out, not just
        // created.
        assertTrue(bullets.childCount > 0 && bullets.getChildAt(0).height > 0)
    }

    @Test
    fun aCardListIconTakesTheColourOfItsColourResource() {
        val activity = Robolectric.buildActivity(DesignActivity::class.java).setup().get()
        val card = activity.findViewById<CardList>(R.id.cardList)
        card.setImage(R.drawable.ds_ic_check_success, R.color.ds_error)
        val filter = card.findViewById<ImageView>(R.id.image).colorFilter
        // Expects a filter equal to one built from the resolved colour resource with SRC_ATOP
        // mode.
        assertEquals(PorterDuffColorFilter(activity.getColor(R.color.ds_error), PorterDuff.Mode.SRC_ATOP), filter)
    }
}
