/*
 * A button that always forces its own height, and also its width unless useCustomSize is set, and
 * takes its background and text color from a ButtonStyle. Construction reads the styled
 * attributes, applies style, font and optional custom color and background, then sets the default
 * vertical margins. After setRootView, the button follows the root view's IME insets: its top and
 * bottom margins become upVerticalMargin while the keyboard shows and downVerticalMargin
 * otherwise. They change at once via updateUI, or animate via setTransition when an insets
 * animation starts. Style and enabled state together choose the text color, so setTypeButton and
 * setEnabled both recompute it.
 */
package com.quaderio.android.designsystem.components.controls

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.quaderio.android.designsystem.R as QuaderioDSR
import com.quaderio.android.designsystem.utils.RootViewDeferringInsetsCallback
import com.quaderio.android.designsystem.utils.TranslateDeferringInsetsAnimationCallback
import com.quaderio.android.designsystem.utils.getColorIdFromAttr
import com.quaderio.android.designsystem.utils.getTypeFaceFromAttr

class StandardButton : AppCompatButton {

    /**
     * Root view passed to setRootView; it stays null until then, and updateUI does nothing while
     * it is null.
     */
    private var containerView: View? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private var customColorText: Int = 0
    private var customBackground: Int = 0
    private var useCustomSize = false

    /**
     * Backing field for type; the public setter goes through setTypeButton so the background and
     * text color refresh with it.
     */
    private var _type: ButtonStyle = ButtonStyle.DEFAULT

    var type: ButtonStyle
        get() = _type
        set(value) {
            setTypeButton(value)
        }

    /**
     * Reads the styled attributes and applies them.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            QuaderioDSR.styleable.StandardButton,
            defStyle,
            0,
        )

        // The style is read only when the attribute is present; otherwise DEFAULT stays.
        if (a.hasValue(QuaderioDSR.styleable.StandardButton_tpStyle)) {
            _type = ButtonStyle.getStyle(
                a.getInt(
                    QuaderioDSR.styleable.StandardButton_tpStyle,
                    ButtonStyle.DEFAULT.ordinal,
                ),
            )
        }

        // Runs before the custom color and background are read, so those attribute values
        // overwrite what the style set, until setTypeButton or setEnabled recompute the color.
        setTypeButton(_type)
        setFont()

        if (a.hasValue(QuaderioDSR.styleable.StandardButton_customColorText)) {
            customColorText = a.getColor(QuaderioDSR.styleable.StandardButton_customColorText, 0)
            setTextColor(customColorText)
        }

        if (a.hasValue(QuaderioDSR.styleable.StandardButton_customBackground)) {
            customBackground = a.getResourceId(QuaderioDSR.styleable.StandardButton_customBackground, 0)
            setBackgroundResource(customBackground)
        }

        if (a.hasValue(QuaderioDSR.styleable.StandardButton_useCustomSize)) {
            useCustomSize = a.getBoolean(QuaderioDSR.styleable.StandardButton_useCustomSize, false)
        }

        // The typed array must not be read after recycle, so every attribute is read above this
        // line.
        a.recycle()

        // The margin setters call updateUI, which does nothing here because containerView is still
        // null during construction.
        setUpAttributes()
    }

    fun setTypeButton(style: ButtonStyle) {
        _type = style
        // set Background
        setBackgroundResource(ButtonStyle.getBackgroundStyle(_type))
        // set Text Color
        val textColor = ContextCompat.getColor(context, getStyleTextColor())
        setTextColor(textColor)

        // This can only keep or clear the enabled state: DISABLED forces false, and any other
        // style keeps the current value. Assigning isEnabled runs the setEnabled override, which
        // sets the text color again.
        isEnabled = if (_type == ButtonStyle.DISABLED || !isEnabled) false else true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is button_compact_width with EXACTLY unless useCustomSize is set. The height
        // below is always button_height with EXACTLY, whatever the layout params ask for.
        val widthSpec = if (useCustomSize.not()) {
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(QuaderioDSR.dimen.button_compact_width),
                MeasureSpec.EXACTLY,
            )
        } else {
            widthMeasureSpec
        }

        val heightSpec = MeasureSpec.makeMeasureSpec(
            resources.getDimensionPixelSize(QuaderioDSR.dimen.button_height),
            MeasureSpec.EXACTLY,
        )

        super.onMeasure(widthSpec, heightSpec)
    }

    /**
     * Function used to set the right font.
     *
     */
    private fun setFont() {
        typeface = context.getTypeFaceFromAttr(QuaderioDSR.attr.dsFontTitleBold)
    }

    /**
     * Return the color based on custom style set.
     *
     * @return color resource id.
     */
    private fun getStyleTextColor(): Int {
        // Returns a color resource id resolved from a theme attribute, not a color, so callers
        // pass it through ContextCompat.getColor. When disabled, only PRIMARY_LIGHT keeps
        // dsColorPrimary. When enabled, PRIMARY_LIGHT, DEFAULT and SECONDARY use dsColorPrimary,
        // and any other style uses dsColorUlisse.
        return if (!isEnabled) {
            when (_type) {
                ButtonStyle.PRIMARY_LIGHT -> context.getColorIdFromAttr(QuaderioDSR.attr.dsColorPrimary)
                else -> context.getColorIdFromAttr(QuaderioDSR.attr.dsColorUlisse)
            }
        } else {
            when (_type) {
                ButtonStyle.PRIMARY_LIGHT, ButtonStyle.DEFAULT, ButtonStyle.SECONDARY -> context.getColorIdFromAttr(QuaderioDSR.attr.dsColorPrimary)
                else -> context.getColorIdFromAttr(QuaderioDSR.attr.dsColorUlisse)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The superclass constructor may call this before _type is assigned; init sets the color later.
        @Suppress("SENSELESS_COMPARISON")
        if (_type == null) return

        // Eventually grey out the text
        if (!enabled) {
            // Here every style gets dsColorUlisse when disabled, including PRIMARY_LIGHT.
            setTextColor(ContextCompat.getColor(context, context.getColorIdFromAttr(QuaderioDSR.attr.dsColorUlisse)))
        } else {
            setTextColor(ContextCompat.getColor(context, getStyleTextColor()))
        }
    }

    /**
     * Margin used while the keyboard is hidden, set from space20 at init. Each assignment calls
     * updateUI again.
     */
    var downVerticalMargin: Int = 0
        set(value) {
            field = value
            updateUI()
        }

    var upVerticalMargin: Int = 0
        set(value) {
            field = value
            updateUI()
        }

    private fun setUpAttributes() {
        downVerticalMargin = this.resources.getDimensionPixelSize(QuaderioDSR.dimen.space20)
        upVerticalMargin = this.resources.getDimensionPixelSize(QuaderioDSR.dimen.space8)
    }

    /**
     * The root view gets one deferring callback, used both as its insets animation callback and as
     * its insets listener. The button gets a translate callback whose start listener passes the
     * value it receives to setTransition as the duration.
     */
    fun setRootView(rootView: View) {
        val deferringInsetsListener = RootViewDeferringInsetsCallback(
            persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
            deferredInsetTypes = WindowInsetsCompat.Type.ime(),
        )

        // Doing so makes sure that Insets Listeners of targetView are called when Insets dispatched to rootView.
        ViewCompat.setWindowInsetsAnimationCallback(
            rootView,
            deferringInsetsListener,
        )

        // Sets handler for receiving insets.
        ViewCompat.setOnApplyWindowInsetsListener(
            rootView,
            deferringInsetsListener,
        )

        // Sets WindowInsetsAnimations for this button.
        ViewCompat.setWindowInsetsAnimationCallback(
            this,
            TranslateDeferringInsetsAnimationCallback(
                view = this,
                persistentInsetTypes = WindowInsetsCompat.Type.systemBars(),
                deferredInsetTypes = WindowInsetsCompat.Type.ime(),
                dispatchMode = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE,
                onEndListener = {},
                onStartListener = {
                    setTransition(isKeyboardVisible(rootView), it)
                },
            ),
        )

        // Stored after the callbacks are set, so updateUI can apply the margin for the current
        // keyboard state right away.
        containerView = rootView
        updateUI()
    }

    private fun updateUI(): Boolean? {
        // Pick the margin based on keyboard visibility of the root view
        return containerView?.let {
            // With the defaults, a visible keyboard gives space8 for both margins and a hidden one
            // gives space20.
            val margin = if (isKeyboardVisible(it)) upVerticalMargin else downVerticalMargin

            // Apply the margin to this button
            post {
                // Runs in a posted block, after the current message. The cast needs the parent to
                // supply MarginLayoutParams; otherwise it throws. updateUI returns post's result,
                // or null when there is no container.
                val marginLP = layoutParams as ViewGroup.MarginLayoutParams
                marginLP.bottomMargin = margin
                marginLP.topMargin = margin
                layoutParams = marginLP
            }
        }
    }

    /**
     * Return true if keyboard is visible.
     * */
    private fun isKeyboardVisible(rootView: View): Boolean {
        // When the root has no window insets, for example before it is attached, the keyboard
        // counts as hidden.
        return ViewCompat.getRootWindowInsets(rootView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

    private fun setTransition(willExpand: Boolean = true, duration: Long = 0L) {
        // The pair is (from, to). If willExpand is true, the margin animates from
        // downVerticalMargin to upVerticalMargin, for example space20 to space8. If false, it goes
        // the other way.
        val (newDepth, newHeightMargin) =
            if (willExpand) downVerticalMargin to upVerticalMargin else upVerticalMargin to downVerticalMargin
        performAnimation(newDepth, newHeightMargin, durationInMillis = duration)
    }

    /*
    * This function is used to perform the animation.
    *
    */
    private fun performAnimation(
        fromVerticalMargin: Int,
        toVerticalMargin: Int,
        durationInMillis: Long,
    ): AnimatorSet {
        // The set holds a single margin animator and starts at once; setTransition ignores the
        // returned set.
        val finalState = AnimatorSet()
        finalState.apply {
            val animations = ArrayList<Animator>()
            // margin animation
            animations.add(changeMargin(fromVerticalMargin, toVerticalMargin))

            playTogether(animations)
            duration = durationInMillis
            start()
        }
        return finalState
    }

    /*
     * Animation used to change margin.
     *
     */
    private fun changeMargin(from: Int, to: Int): ValueAnimator {
        // The same layoutParams object is captured once. Each frame changes it in place and calls
        // requestLayout instead of assigning layoutParams again. The cast needs
        // MarginLayoutParams, as in updateUI.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        return ValueAnimator.ofInt(from, to).apply {
            addUpdateListener { valueAnimator ->
                (valueAnimator.animatedValue as? Int)?.let { animatedValue ->
                    layoutParams.bottomMargin = animatedValue
                    layoutParams.topMargin = animatedValue
                    requestLayout()
                }
            }
        }
    }
}
