/*
 * Inflates its layout into itself and exposes setters for a Lottie animation, a title, a body text
 * and two top buttons. Text setters accept plain strings, string resources, or resources formatted
 * with a list of String or Int parameters through the stringFrom extensions. The back and close
 * buttons are mutually exclusive: giving one a listener shows it and hides the other, and
 * hideTopButtons hides both.
 */
package it.talvelix.ui.view.components

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import it.talvelix.databinding.ViewSignUpBaseBinding
import it.talvelix.ui.ext.stringFromIntRes
import it.talvelix.ui.ext.stringFromRes
import it.talvelix.ui.ext.stringFromStringRes
import it.talvelix.utility.Utils

class ViewSignUpBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewSignUpBaseBinding

    init {
        // attachToRoot is true, so the inflated views become children of this LinearLayout, and
        // the binding is ready before any setter runs.
        binding = ViewSignUpBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * - set animation
     *
     * @param rawRes: must be RawRes
     * @param repetitions: number of repetitions
     * @param shouldStart: if true the animation is played immediately
     * @param startFrame: start frame
     * @param bigLottie: if true LottieAnimationView.width = width available
     */
    fun setLottie(
        @RawRes rawRes: Int,
        repetitions: Int = 0,
        shouldStart: Boolean = true,
        startFrame: Int = 0,
        bigLottie: Boolean = false
    ) {
        binding.signUpLav.apply {
            // set animation
            setAnimation(rawRes)
            // Lottie treats a repeat count of 0 as a single play, so by default the animation
            // plays once; setMinFrame then skips every frame before startFrame.
            repeatCount = repetitions
            setMinFrame(startFrame)

            // Without bigLottie the view keeps the size from the layout; with it, layoutParams is
            // replaced by full width, wrapped height and 20dp top and bottom margins, converted to
            // pixels for the screen density.
            if (bigLottie) {
                // set width params
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // set margins
                    setMargins(
                        0,
                        Utils.dpToPx(20f, resources),
                        0,
                        Utils.dpToPx(20f, resources)
                    )
                }
                layoutParams = params
            }

            if (shouldStart)
                // With shouldStart false the animation is only set up, and the caller must start
                // it later.
                playAnimation()
        }
    }

    fun setTitle(title: String) {
        binding.signUpTvTitle.text = title
    }
    fun setTitle(@StringRes res: Int) {
        binding.signUpTvTitle.text = res.stringFromRes(context)
    }
    fun setTitle(@StringRes res: Int, params: List<String>) {
        binding.signUpTvTitle.text = res.stringFromStringRes(context, params)
    }
    /**
     * This takes a List<Int> for stringFromIntRes; a List<Int> overload named setTitle would clash
     * with the List<String> one after type erasure.
     */
    fun setTitleFromRes(@StringRes res: Int, params: List<Int>) {
        binding.signUpTvTitle.text = res.stringFromIntRes(context, params)
    }
    fun setText(text: String) {
        binding.signUpTvText.text = text
    }
    fun setText(spanned: Spanned) {
        binding.signUpTvText.text = spanned
    }
    fun setText(@StringRes res: Int) {
        binding.signUpTvText.text = res.stringFromRes(context)
    }
    fun setText(@StringRes res: Int, params: List<String>) {
        binding.signUpTvText.text = res.stringFromStringRes(context, params)
    }
    fun setTextFromRes(@StringRes res: Int, params: List<Int>) {
        binding.signUpTvText.text = res.stringFromIntRes(context, params)
    }

    fun setBackButton(listener: OnClickListener) {
        showBackBtn()
        binding.fSignInBtnBack.setOnClickListener(listener)
    }

    fun setCloseButton(listener: OnClickListener) {
        showCloseBtn()
        binding.signUpBtnClose.setOnClickListener(listener)
    }

    fun hideTopButtons() {
        binding.fSignInBtnBack.visibility = GONE
        binding.signUpBtnClose.visibility = GONE
    }

    private fun showBackBtn() {
        binding.fSignInBtnBack.visibility = VISIBLE
        binding.signUpBtnClose.visibility = GONE
    }

    private fun showCloseBtn() {
        binding.signUpBtnClose.visibility = VISIBLE
        binding.fSignInBtnBack.visibility = GONE
    }

}
