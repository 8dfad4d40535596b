/*
 * Shows the same one-action bottom sheet layout as a dialog fragment. newInstance keeps the texts,
 * the image id and the callbacks in plain fields on the new instance. onCreateView inflates the
 * binding, and onViewCreated fills it and binds the close and action controls to their callbacks
 * followed by dismiss(). onDestroyView clears the binding. Any image is always tinted with the
 * dsColorBrand theme attribute.
 */
package com.quaderio.android.designsystem.components.bottomsheet

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentOneActionBottomModalBinding
import com.quaderio.android.designsystem.utils.Visibility
import com.quaderio.android.designsystem.utils.getColorFromAttr
import com.quaderio.android.designsystem.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UrbiOneActionBottomModal : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws
     * NullPointerException if it is used outside that window.
     */
    private var _binding: ComponentOneActionBottomModalBinding? = null
    private val binding get() = _binding!!

    private var imageId: Int? = null
    private var title: String? = null
    private var body: SpannableStringBuilder? = null
    private var buttonText: String? = null

    /**
     * Optional callbacks, where null means the control only dismisses the sheet.
     */
    private var action: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    companion object {
        fun newInstance(
            title: String,
            body: SpannableStringBuilder,
            buttonText: String,
            image: Int? = null,
            action: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null
        ): UrbiOneActionBottomModal = UrbiOneActionBottomModal().apply {
            // Values are stored on the instance before it is returned, and the caller shows it
            // through a FragmentManager.
            this.title = title
            this.body = body
            this.buttonText = buttonText
            this.action = action
            this.onCancel = onCancel
            this.imageId = image
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false, because the dialog fragment adds the returned root
        // itself, and the container only supplies layout params.
        _binding = ComponentOneActionBottomModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            titleText.text = title
            bodyText.text = body
            buttonAction.text = buttonText
            // The cancel callback runs first, then the sheet dismisses itself.
            closeAction.setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }
            buttonAction.setOnClickListener {
                action?.invoke()
                dismiss()
            }

            // No image is shown when imageId is null. Otherwise the drawable is tinted with the
            // brand color attribute, unlike the dialog variant, which takes the tint as a
            // parameter.
            imageId?.let {
                context?.let { context ->
                    ContextCompat.getDrawable(context, it)?.apply {
                        setTint(requireContext().getColorFromAttr(R.attr.dsColorBrand))
                        image.setImageDrawable(this)
                    }
                }
                // Made visible whenever imageId is set, even if no context or drawable was
                // available.
                image.setVisible(Visibility.VISIBLE)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps the fragment from holding the old
        // view hierarchy.
        _binding = null
    }
}
