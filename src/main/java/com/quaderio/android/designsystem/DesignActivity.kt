/*
 * Builds a showcase screen that exercises the design-system components: it inflates a view-binding
 * layout, fills the sample widgets with fixed data, and wires buttons to open dialogs, an
 * onboarding activity, an onboarding flow that returns a result, and a circular reveal overlay.
 * All setup happens in onCreate. The order there matters: the theme is set before inflation, and
 * the result launcher is registered before any click can use it. The activity also acts as the
 * icon button group's listener, so the group's selection, modify and refresh events arrive in the
 * three overrides at the end, each of which only shows a toast.
 */
package com.quaderio.android.designsystem

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.quaderio.android.designsystem.components.IconButtonGroupListener
import com.quaderio.android.designsystem.components.IconTextButtonObj
import com.quaderio.android.designsystem.components.InputLayoutDialogueFragment
import com.quaderio.android.designsystem.components.InputLayoutListener
import com.quaderio.android.designsystem.components.controls.ButtonStyle
import com.quaderio.android.designsystem.components.layouts.onboarding.BulletItem
import com.quaderio.android.designsystem.components.layouts.onboarding.OnboardingPageItem
import com.quaderio.android.designsystem.databinding.MainDesignAttributesBinding
import com.quaderio.android.designsystem.utils.DialogUtilsBase
import com.quaderio.android.designsystem.utils.OnboardingContract
import com.quaderio.android.designsystem.utils.OnboardingParams
import com.quaderio.android.designsystem.utils.circularRevealHide
import com.quaderio.android.designsystem.utils.circularRevealShow
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import kotlin.math.hypot

/**
 * Implements IconButtonGroupListener so that fillIconButtonGroup can pass this activity to
 * setItems as the receiver of the group's events.
 */
class DesignActivity : AppCompatActivity(), IconButtonGroupListener {

    /**
     * Assigned only in onCreate; lateinit means any access before that throws instead of returning
     * null.
     */
    private lateinit var binding: MainDesignAttributesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate but before inflation, because the inflated views resolve theme
        // attributes from the theme active at that time. If getCustomTheme is null or its lambda
        // returns null, the manifest theme is kept.
        UrbiDesignLib.getCustomTheme?.invoke()?.also { setTheme(it) }
        binding = MainDesignAttributesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered while onCreate runs, since activity result launchers must be registered
        // before the activity is started. The click handler further down only calls launch on it.
        // The callback shows the returned value through its toString.
        val launcher =
            registerForActivityResult(OnboardingContract()) {
                Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
            }

        // The radius is the display diagonal, so a reveal centred on the top-left corner (0, 0)
        // grows to cover the whole screen. For example, 1080 by 1920 pixels gives hypot ≈ 2202.9.
        // If defaultDisplay is null, size stays 0 by 0 and the radius is 0.
        val size = Point()
        windowManager.defaultDisplay?.getSize(size)
        val endRadius = hypot(size.x.toDouble(), size.y.toDouble())

        // Opens the overlay by growing a circle from the corner to endRadius. Tapping the overlay
        // itself runs the reverse animation with the same centre and radius.
        binding.inputLayoutButton2.setOnClickListener {
            binding.revealLayout.circularRevealShow(0.0, 0.0, endRadius.toFloat())
        }

        binding.revealLayout.setOnClickListener {
            it.circularRevealHide(0.0, 0.0, endRadius.toFloat())
        }

        // Modal variant with an image and only a positive listener.
        binding.modalButton.setOnClickListener {
            DialogUtilsBase.showModalDialog(
                this,
                title = "Titolo",
                message = "Messaggio lungo prova prova prova prova prova",
                image = R.drawable.ds_ic_info_big,
                positiveTitle = "Conferma",
                negativeTitle = "Chiudi forzatamente",
                positiveListener = {
                    Toast.makeText(this, "Confermato", Toast.LENGTH_SHORT).show()
                },
            )
        }

        // Modal variant without an image that sets both a positive and a negative listener.
        binding.modalButtonT.setOnClickListener {
            DialogUtilsBase.showModalDialog(
                this,
                title = "Titolo",
                message = "Messaggio lungo prova prova prova prova prova",
                positiveTitle = "Conferma",
                negativeTitle = "Chiudi forzatamente",
                positiveListener = {
                    Toast.makeText(this, "Confermato", Toast.LENGTH_SHORT).show()
                },
                negativeListener = {
                    Toast.makeText(this, "Confermato", Toast.LENGTH_SHORT).show()
                },
            )
        }

        binding.onboardingDialogF.setOnClickListener {
            // Shows a one-page onboarding dialog built by createErrorPage, using an empty fragment
            // tag.
            DSOnboardingDialogFragment.newInstance(createErrorPage()).show(supportFragmentManager, "")
        }

        with(binding.cardList) {
            setTitle("CardListTitle")
            setTitleStyle(R.style.Body_Bold_Brand)
            setSubTitle("Prova sottotitolo lungo che può andare su più righe")
            setSubTitleStyle(R.style.Body_Uma)
            setImage(R.drawable.ds_ic_check_success)
        }
        with(binding.doubleChoice) {
            setLabelEnd("DESTRA")
            setLabelStart("SINISTRA")
        }
        binding.inputLayoutButton.setOnClickListener {
            InputLayoutDialogueFragment.newInstance(
                title = "VIA PRIVATA METAURO",
                subTitle = "Taxi will pick you up at this address.\u2028" +
                    "\u2028To help the taxi driver find you, you need to be more specific. Please enter a precise address number.",
                inputType = InputType.TYPE_CLASS_NUMBER,
                subInput = "",
                inputHint = "address number",
                buttonString = "Confirm",
                listener = object : InputLayoutListener {
                    override fun onConfirmAction(value: String) {
                        Toast.makeText(this@DesignActivity, "Confimed $value", Toast.LENGTH_SHORT).show()
                    }
                },
                titleBar = "TITOLO BAR",
            ).show(supportFragmentManager, InputLayoutDialogueFragment.LOG_TAG)
        }
        // Captured and changed by the click lambda below. The lambda applies the current value
        // before flipping it. The first tap sets isEnabled to true, the second to false, then true
        // again, and so on.
        var visibile = true
        binding.inputLayoutButton3.setOnClickListener {
            binding.inputLayoutButton2.isEnabled = visibile
            visibile = !visibile
        }
        // Both helpers read binding, so they must run after the binding is inflated.
        setSelectionHeader()
        fillIconButtonGroup()
        with(binding.selection) {
            setRowOne("ONE")
            setRowTwo("TWO")
            setRowThree("Three")
        }
        // Only the third row gets an image here; the second argument is passed as null.
        binding.selection.setImageThree(R.drawable.ds_ic_home_small, null)

        binding.onboardingLayoutButton.setOnClickListener {
            startActivity(Intent(this, ExampleOnboardingActivity::class.java))
        }
        binding.onboardingBulletLayoutButton.setOnClickListener {
            // Builds a fresh OnboardingParams on every tap and starts the flow through the
            // launcher registered above. Its result comes back to the toast callback.
            launcher.launch(getOnboardingParams())
        }
        // Lets the window content draw behind the system bars. onDestroy turns this back on.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onDestroy() {
        // Restores the default fitting before the superclass tears the activity down.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onDestroy()
    }

    /**
     * Returns a list with a single page that has a primary-style action.
     * DSOnboardingDialogFragment.newInstance receives it as its page list.
     */
    private fun createErrorPage(): ArrayList<OnboardingPageItem> {
        return arrayListOf(
            OnboardingPageItem(
                title = "Errore",
                subtitle = "Si è verificato un errore",
                titleStyle = R.style.Title_Bold_Uma,
                subtitleStyle = R.style.Body_Uma,
                actionText = "ok",
                actionStyle = ButtonStyle.PRIMARY,
            ),
        )
    }

    /**
     * Three sample pages. Only the first bullet of page one sets its own textStyle; the others
     * leave it unset. Page two has a long run of repeated bullets, and page three has one very
     * long bullet and a custom subtitleStyle. Pages one and two use a secondary-style action and
     * page three a primary one.
     */
    private fun createBulletPages(): ArrayList<OnboardingPageItem> {
        return arrayListOf(
            OnboardingPageItem(
                title = "Pagina 1",
                subtitle = "Ciao Pagina 1",
                titleStyle = R.style.Title1_Bold_Primary,
                actionText = "Avanti",
                actionStyle = ButtonStyle.SECONDARY,
                bullets = listOf(
                    BulletItem(
                        text = "Bullet 1",
                        textStyle = R.style.Body_Bold_Brand,
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                ),
            ),
            OnboardingPageItem(
                title = "Pagina 2",
                subtitle = "Ciao Pagina 2",
                titleStyle = R.style.Title1_Bold_Primary,
                actionText = "Avanti",
                actionStyle = ButtonStyle.SECONDARY,
                bullets = listOf(
                    BulletItem(
                        text = "Bullet 1",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                    BulletItem(
                        text = "Bullet 1",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                    BulletItem(
                        text = "Bullet 1",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                    BulletItem(
                        text = "Bullet 1",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                    BulletItem(
                        text = "Bullet 1",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                    BulletItem(
                        text = "Bullet 1",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                    BulletItem(
                        text = "Bullet 1",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                    BulletItem(
                        text = "Bullet 1",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                    BulletItem(
                        text = "Bullet 1",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                    BulletItem(
                        text = "Bullet 1",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                ),
            ),
            OnboardingPageItem(
                title = "Pagina 3",
                subtitle = "Ciao Pagina 3",
                titleStyle = R.style.Title1_Bold_Primary,
                subtitleStyle = R.style.Body_Success,
                actionText = "Chiudi",
                actionStyle = ButtonStyle.PRIMARY,
                bullets = listOf(
                    BulletItem(
                        text = "Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 Bullet 1 ",
                    ),
                    BulletItem(
                        text = "Bullet 2",
                    ),
                    BulletItem(
                        text = "Bullet 3",
                    ),
                ),
            ),
        )
    }

    /**
     * The indicator colours are resolved from theme attributes at call time, so they follow
     * whichever theme onCreate applied. The trailing true is passed by position. Kotlin accepts
     * that only because the named arguments before it stay in their declared order, so it fills
     * the fourth parameter.
     */
    private fun getOnboardingParams() = OnboardingParams(
        pages = createBulletPages(),
        selectedIndicatorColor = getColorIdFromAttr(R.attr.dsColorUrsula),
        unselectedIndicatorColor = getColorIdFromAttr(R.attr.dsColorUma),
        true,
    )

    /**
     * Fills the three rows of the selection header. The third row also takes a drawable through
     * idDrawable, and the first two image slots get the same icon.
     */
    private fun setSelectionHeader() {
        binding.selectionHeader.apply {
            setRowOne(
                text = "Stazione",
            )
            setRowTwo(
                text = "Q8",
            )
            setRowThree(
                text = "Pagamento con app",
                idDrawable = R.drawable.ic_fav_train,
            )
            setImageOne(R.drawable.ic_fav_train)
            setImageTwo(
                R.drawable.ic_fav_train,
            )
        }
    }

    /**
     * Builds eleven items: ids "0" to "4" one by one, then "5" through "10" from the inclusive
     * range. The five explicit items cover every combination of isModifiable and isSetted. Ids "3"
     * and "4" share the label "POINSET" and differ only in id. The ids are strings, and they are
     * what the listener callbacks report back.
     */
    private fun fillIconButtonGroup() {
        val itemList = ArrayList<IconTextButtonObj>()
        itemList.add(IconTextButtonObj(
            "HOME",
            "0",
            R.drawable.ds_ic_home_small,
            isModifiable = true,
            isSetted = true))
        itemList.add(IconTextButtonObj(
            "WORK",
            "1",
            R.drawable.ds_ic_home_small,
            isModifiable = true,
            isSetted = false))
        itemList.add(IconTextButtonObj(
            "POISETTED",
            "2",
            R.drawable.ds_ic_home_small,
            isModifiable = false,
            isSetted = true))
        itemList.add(IconTextButtonObj(
            "POINSET",
            "3",
            R.drawable.ds_ic_home_small,
            isModifiable = false,
            isSetted = false))
        itemList.add(IconTextButtonObj(
            "POINSET",
            "4",
            R.drawable.ds_ic_home_small,
            isModifiable = false,
            isSetted = false))
        for (i in 5..10) {
            itemList.add(IconTextButtonObj(
                "POI-NOTMOD-SET",
                i.toString(),
                R.drawable.ds_ic_home_small,
                isModifiable = false,
                isSetted = true))
        }
        // Passes this activity as the listener, which routes the group's events to the overrides
        // below.
        with(binding.iconButtonGroup) { setItems(itemList, this@DesignActivity) }
    }

    /**
     * The isSetted flag is ignored; only the id appears in the toast.
     */
    override fun onSelectedItem(id: String, isSetted: Boolean) {
        Toast.makeText(this, "the Item $id is selected", Toast.LENGTH_SHORT).show()
    }

    /**
     * The isModifiable flag is ignored; only the id appears in the toast.
     */
    override fun onModifyItem(id: String, isModifiable: Boolean) {
        Toast.makeText(this, "the Item $id is modified", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called by the group through the listener interface; here it only shows a toast.
     */
    override fun refresh() {
        Toast.makeText(this, "Refresh ", Toast.LENGTH_SHORT).show()
    }
}
