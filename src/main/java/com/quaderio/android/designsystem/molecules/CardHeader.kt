package com.quaderio.android.designsystem.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.quaderio.android.designsystem.databinding.MoleculesCardHeaderBinding

/**
 * A custom user interface header component used in a card.
 *
 * @param context The context in which the CardHeader is created.
 * @param attrs The attribute set for the CardHeader (optional).
 * @param defStyleAttr The default style attributes for the CardHeader (optional).
 *
 * @see LinearLayout For the base class of this custom UI component.
 *
 * @see MoleculesCardHeaderBinding For the main layout used inside.
 */
class CardHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout;
     * every method below only toggles those existing views and never adds or removes any.
     */
    private val binding: MoleculesCardHeaderBinding =
        MoleculesCardHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Adds a single logo and one or more additional texts to the UI header.
     *
     * @param logoId The resource ID of the logo to be added. If set to -1, no logo is added.
     * @param trainList A list of strings containing additional texts to be added.
     *
     * ### Example:
     *
     * ```
     * addOneLogoAndMoreTexts(R.drawable.my_logo, listOf("Text 1", "Text 2"))
     * ```
     *
     * @see addLogosAndTexts For adding two logos and additional texts to the CardHeader.
     */
    fun addOneLogoAndMoreTexts(logoId: Int, trainList: List<String>) {
        // -1 is the "no logo" sentinel; image1 is then left in whatever state a previous call or
        // resetInfo put it, neither shown nor hidden here.
        if (logoId != -1) {
            binding.image1.visibility = View.VISIBLE
            binding.image1.setImageDrawable(ContextCompat.getDrawable(context, logoId))
        }

        // Only the first three entries have a slot (text1, text2, text3); any further strings are
        // ignored. An empty list changes no text view.
        for ((index, text) in trainList.withIndex()) {
            when (index) {
                0 -> {
                    binding.text1.visibility = View.VISIBLE
                    binding.text1.text = text
                }
                // The plus separator is shown together with the second text, so a single-entry
                // list never shows a dangling plus.
                1 -> {
                    binding.plus.visibility = View.VISIBLE
                    binding.text2.visibility = View.VISIBLE
                    binding.text2.text = text
                }
                // plus2 separates the second and third texts, mirroring the index-1 branch.
                2 -> {
                    binding.plus2.visibility = View.VISIBLE
                    binding.text3.visibility = View.VISIBLE
                    binding.text3.text = text
                }
            }
        }
    }

    /**
     * Adds logos and text elements to the CardHeader based on the provided parameters.
     *
     * @param logoOneId The resource ID of the first logo (optional).
     * @param vectorOneName The text or description for the first logo (optional).
     * @param vectorTwoName The text or description for the second logo (optional).
     * @param logoTwoId The resource ID of the second logo (optional).
     * @param change Additional text or information (optional).
     * @param style The style resource ID for the additional text.
     *
     * ### Example:
     *
     * ```
     * addLogosAndTexts(R.drawable.logo1, "Logo 1", "Logo 2", R.drawable.logo2, "Change Info", R.style.ChangeStyle)
     * ```
     *
     */
    fun addLogosAndTexts(
        logoOneId: Int?,
        vectorOneName: String?,
        vectorTwoName: String?,
        logoTwoId: Int?,
        change: String?,
        style: Int,
    ) {
        // A null name leaves text1 untouched rather than hiding it, so call resetInfo first to
        // clear an earlier name.
        vectorOneName?.let {
            binding.text1.visibility = View.VISIBLE
            binding.text1.text = vectorOneName
        }
        // image1 is shown even when logoOneId is null, in which case it keeps any drawable set by
        // an earlier call.
        binding.image1.visibility = View.VISIBLE
        logoOneId?.let {
            binding.image1.setImageDrawable(ContextCompat.getDrawable(context, logoOneId))
        }

        // The second name is only applied when a second logo is given; with logoTwoId null,
        // vectorTwoName is ignored even if non-null.
        logoTwoId?.let {
            vectorTwoName?.let {
                binding.text2.visibility = View.VISIBLE
                binding.text2.text = vectorTwoName
            }
            binding.plus.visibility = View.VISIBLE
            binding.image2.visibility = View.VISIBLE
            binding.image2.setImageDrawable(ContextCompat.getDrawable(context, logoTwoId))
        }

        // style is applied only together with change, so it only ever affects text3.
        change?.let {
            binding.plus2.visibility = View.VISIBLE
            binding.text3.visibility = View.VISIBLE
            binding.text3.text = change
            TextViewCompat.setTextAppearance(binding.text3, style)
        }
    }

    /**
     * Resets the information displayed on the CardHeader.
     * Hides all text elements and images in the header.
     *
     * ### Example:
     *
     * ```
     * resetInfo()
     * ```
     */
    fun resetInfo() {
        // Views are set to GONE, so they take no space; text and drawables are kept and reappear
        // if only visibility is changed later. image3 is hidden here although neither add method
        // shows it.
        binding.text1.visibility = View.GONE
        binding.text2.visibility = View.GONE
        binding.text3.visibility = View.GONE
        binding.image1.visibility = View.GONE
        binding.image2.visibility = View.GONE
        binding.image3.visibility = View.GONE
        binding.plus.visibility = View.GONE
        binding.plus2.visibility = View.GONE
    }
}
