/*
 * Drives two onboarding hosts: ExampleOnboardingActivity, and DSOnboardingActivity fed by an
 * intent carrying ONBOARDING_KEY and PAGES. Tests press the shared onboardingButton or go back,
 * and idle the main looper after page changes before reading getPosition. The DS host's result
 * intent echoes the key both when it finishes with OK on the last page and when it is cancelled
 * from the first.
 */
package com.quaderio.android.designsystem

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.quaderio.android.designsystem.components.layouts.onboarding.OnboardingPageItem
import com.quaderio.android.designsystem.components.layouts.onboarding.OnboardingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * Finds the page action button inside the OnboardingView by id.
     */
    private fun OnboardingView.button() = findViewById<Button>(R.id.onboardingButton)

    @Test
    fun examplePagesForwardAndBackThenTheLastButtonCloses() {
        val activity = Robolectric.buildActivity(ExampleOnboardingActivity::class.java).setup().get()
        val onboarding = activity.binding.onboardingView
        // Idled so the first page is in place before position and label are read.
        ShadowLooper.idleMainLooper()
        assertEquals(0, onboarding.getPosition())
        assertEquals("vai", onboarding.button().text.toString())

        onboarding.button().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, onboarding.getPosition())

        onboarding.goBack()
        ShadowLooper.idleMainLooper()
        assertEquals(0, onboarding.getPosition())

        // Two clicks without idling in between still advance from page 0 to page 2.
        onboarding.button().performClick()
        onboarding.button().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, onboarding.getPosition())
        // The last page carries its own label, which marks where the next click closes.
        assertEquals("stop", onboarding.button().text.toString())
        assertFalse(activity.isFinishing)
        onboarding.button().performClick()
        // The button on the last page finishes the activity instead of paging.
        assertTrue(activity.isFinishing)
    }

    private fun dsIntent() = Intent(ApplicationProvider.getApplicationContext(), DSOnboardingActivity::class.java).apply {
        // Echoed back in the result intent on both OK and cancel.
        putExtra("ONBOARDING_KEY", "parking")
        // Two pages, so position 1 is the last page and its button ends the flow.
        putExtra("PAGES", arrayListOf(
            OnboardingPageItem(title = "One", actionText = "Next"),
            OnboardingPageItem(title = "Two", actionText = "Done"),
        ))
    }

    @Test
    fun dsOnboardingBackStepsAPageAndTheLastPageAnswersOkWithTheKey() {
        val controller = Robolectric.buildActivity(DSOnboardingActivity::class.java, dsIntent()).setup()
        val activity = controller.get()
        val onboarding = activity.binding.onboardingView
        onboarding.button().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, onboarding.getPosition())

        // Back on page 1 steps to page 0 and does not finish.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(0, onboarding.getPosition())
        assertFalse(activity.isFinishing)

        onboarding.button().performClick()
        ShadowLooper.idleMainLooper()
        onboarding.button().performClick()
        // The second page is last, so this click finishes.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The key given at launch comes back with the OK result.
        assertEquals("parking", shadowOf(activity).resultIntent.getStringExtra("ONBOARDING_KEY"))
    }

    @Test
    fun dsOnboardingBackOnTheFirstPageClosesAsCancelled() {
        val activity = Robolectric.buildActivity(DSOnboardingActivity::class.java, dsIntent()).setup().get()
        // Back on page 0 finishes at once with CANCELED, still returning the key.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("parking", shadowOf(activity).resultIntent.getStringExtra("ONBOARDING_KEY"))
    }
}
