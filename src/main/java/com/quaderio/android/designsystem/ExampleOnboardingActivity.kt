/*
 * Shows a sample onboarding screen built on OnboardingView. onCreate first applies any theme
 * supplied through UrbiDesignLib, then inflates the view binding and hands the view a three-page
 * list from createPages. It also passes a callback that closes the activity. createBulletPages and
 * its three helpers build a second page set that mixes bullet lists with action button styles;
 * they show how OnboardingPageItem fields combine.
 */
package com.quaderio.android.designsystem

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.android.designsystem.components.controls.ButtonStyle
import com.quaderio.android.designsystem.components.layouts.onboarding.BulletItem
import com.quaderio.android.designsystem.components.layouts.onboarding.OnboardingPageItem
import com.quaderio.android.designsystem.components.layouts.onboarding.OnboardingView
import com.quaderio.android.designsystem.databinding.DsExampleOnboardingActivityBinding

class ExampleOnboardingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before the inflate call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DsExampleOnboardingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only when a supplier was registered, otherwise the manifest theme stays; this()
        // calls the supplier for a style resource ID, and it must happen before inflation so the
        // views resolve the chosen theme's attributes.
        UrbiDesignLib.getCustomTheme?.run {
            setTheme(this())
        }

        binding = DsExampleOnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.onboardingView.apply {
            // The lambda is passed as the callback, so whenever OnboardingView invokes it the
            // activity finishes.
            setPages(createPages(), true, { finish() })
        }
    }

    /**
     * The third page sets no animImageId or titleStyle, and only it sets subtitleStyle, so those
     * fields fall back to OnboardingPageItem's defaults.
     */
    private fun createPages() = listOf(
        OnboardingPageItem(
            title = "Pagina 1",
            subtitle = "Ciao Pagina 1",
            animImageId = R.raw.example_lottie_success,
            titleStyle = R.style.Title1_Error,
            actionText = "vai"
        ),
        OnboardingPageItem(
            title = "Pagina 2",
            subtitle = "Ciao Pagina 2",
            animImageId = R.raw.example_animation_fuel_code_onboarding,
            titleStyle = R.style.Title1_Bold_Primary,
            actionText = "vai"
        ),
        OnboardingPageItem(
            title = "Pagina 3",
            subtitle = "Ciao Pagina 3",
            subtitleStyle = R.style.Body_Success,
            actionText = "stop"
        )
    )

    private fun createBulletPages(): List<OnboardingPageItem> =
        listOf(
            createBulletPage1(),
            createBulletPage2(),
            createBulletPage3()
        )

    /**
     * customActionStyle pairs a drawable with a color resource for the action button; only the
     * first bullet carries its own text style.
     */
    private fun createBulletPage1() = OnboardingPageItem(
        title = "Pagina 1",
        subtitle = "Ciao Pagina 1",
        titleStyle = R.style.Title1_Error,
        actionText = "Avanti",
        actionStyle = ButtonStyle.SECONDARY,
        customActionStyle = Pair(R.drawable.ds_background_chip_success, R.color.error),
        bullets = listOf(
            BulletItem("Bullet 1", R.style.Body_Bold_Brand),
            BulletItem("Bullet 2"),
            BulletItem("Bullet 3")
        )
    )

    private fun createBulletPage2(): OnboardingPageItem {
        val bullets = mutableListOf<BulletItem>()
        // Adds the same three bullets ten times, giving this page 30 bullets.
        repeat(10) {
            bullets.add(BulletItem("Bullet 1"))
            bullets.add(BulletItem("Bullet 2"))
            bullets.add(BulletItem("Bullet 3"))
        }
        return OnboardingPageItem(
            title = "Pagina 2",
            subtitle = "Ciao Pagina 2",
            titleStyle = R.style.Title1_Bold_Primary,
            actionText = "Avanti",
            actionStyle = ButtonStyle.SECONDARY,
            bullets = bullets
        )
    }

    /**
     * The first bullet is one long repeated string, so this page mixes a wrapping bullet with
     * short ones and ends with a PRIMARY button.
     */
    private fun createBulletPage3() = OnboardingPageItem(
        title = "Pagina 3",
        subtitle = "Ciao Pagina 3",
        titleStyle = R.style.Title1_Bold_Primary,
        subtitleStyle = R.style.Body_Success,
        actionText = "Chiudi",
        actionStyle = ButtonStyle.PRIMARY,
        bullets = listOf(
            BulletItem("Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 "),
            BulletItem("Bullet 2"),
            BulletItem("Bullet 3")
        )
    )
}
