/*
 * A full-screen dialog collects one text value and hands it to an InputLayoutListener when the
 * confirm button is pressed. newInstance stores the display options in the arguments bundle and
 * sets listener, separatorPair and actionNote directly as fields on the instance. The lazy
 * properties read that bundle on first use, and onViewCreated builds the screen from them. On
 * confirm, getValue normalises the typed text, the dialog dismisses, and the listener receives the
 * result. The note row can run actionNote, open a web page, or be hidden, and onUpdateNote can
 * change it later.
 */
package com.quaderio.android.designsystem.components

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.quaderio.android.designsystem.R
import com.quaderio.android.designsystem.databinding.ComponentInputLayoutBinding
import com.quaderio.android.designsystem.utils.CommaTextWatcher
import com.quaderio.android.designsystem.utils.SeparatorTextWatcher
import com.quaderio.android.designsystem.utils.TextWatcherAddEuro
import com.quaderio.android.designsystem.utils.showKeyboardImplicit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputLayoutDialogueFragment : DialogFragment(), OnUpdateNote {

    /**
     * Each value is read from the bundle once, on first access. The properties using !! throw if
     * arguments are missing, and the non-null strings throw if their key is absent, so they rely
     * on newInstance having filled the bundle.
     */
    val title: String by lazy { arguments!!.getString(TITLE_KEY)!! }
    val subTitle: String by lazy { arguments!!.getString(SUBTITLE_KEY)!! }
    val inputType: Int by lazy { arguments!!.getInt(INPUTTYPE_KEY) }
    val subInput: String by lazy { arguments!!.getString(SUBINPUT_KEY)!! }
    val note: String? by lazy { arguments?.getString(NOTE_KEY) }
    val hint: String? by lazy { arguments?.getString(INPUT_HINT) }
    val buttonString: String by lazy { arguments!!.getString(BUTTON_KEY)!! }
    /**
     * Bundle.getString with a default returns "" when no titleBar was given, because newInstance
     * then stores null under the key.
     */
    val titleBar: String by lazy { arguments!!.getString(TITLE_BAR_KEY, "")!! }
    val inputValue: String? by lazy { arguments?.getString(INPUT_VALUE_KEY) }
    val readOnly: Boolean by lazy { arguments!!.getBoolean(READ_ONLY_KEY, false) }
    val urlNote: String? by lazy { arguments?.getString(URL_NOTE_KEY) }
    /**
     * getInt never returns null here and gives 0 for a missing key. newInstance always stores an
     * int, using -1 when no image id was passed.
     */
    val imageNote: Int? by lazy { arguments?.getInt(ID_NOTE_KEY) }
    val euroTextWatcher: Boolean by lazy { arguments!!.getBoolean(EURO_TEXT_WATCHER_KEY, false) }


    /**
     * When this is set, tapping the note passes the current value to it, and urlNote is ignored.
     */
    var actionNote: ((String) -> Unit)? = null

    lateinit var listener: InputLayoutListener

    /**
     * The binding is only valid between onCreateView and onDestroyView. Reading binding outside
     * that window throws.
     */
    private var _binding: ComponentInputLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * When this is null, no SeparatorTextWatcher is attached. Its two parts are passed unchanged
     * to SeparatorTextWatcher.
     */
    var separatorPair: Pair<Char, Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
    }

    /**
     * The caller passes the toolbar view itself, and findViewById matches a view whose own id is
     * the one requested. The back icon closes the dialog.
     */
    private fun configureToolbar(rootView: View) {
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar).apply {
            this.title = titleBar
            this.setNavigationIcon(R.drawable.ds_abc_ic_ab_back_material)
            this.setNavigationOnClickListener {
                this@InputLayoutDialogueFragment.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ComponentInputLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar(binding.toolbar)
        binding.apply {
            titleText.text = title
            subTitleText.text = subTitle
            inputEditText.inputType = this@InputLayoutDialogueFragment.inputType
            // This watcher is added before the initial value is set further down, so it also sees
            // that value.
            inputEditText.addTextChangedListener(CommaTextWatcher(inputEditText))
            hint?.let { inputEditText.hint = it }
            subInputText.text = subInput

            if (note != null) {
                noteIdText.setNoteText(note!!)
                // The image is set only when the stored id is not -1. For example, idNote = null
                // is stored as -1, and no image is set.
                if (imageNote == null || imageNote != -1) {
                    imageNote?.let { noteIdText.setImage(it) }
                }
            } else {
                noteIdText.visibility = View.GONE
            }

            // Only one click action is set: actionNote takes priority over urlNote. If neither is
            // set, the note has no click listener.
            if (actionNote != null) {
                noteIdText.setOnClickListener {
                    val value = getValue()
                    // actionNote is checked again inside the click because it is a var and may
                    // have changed since the dialog was built.
                    if (value != null && actionNote != null) {
                        actionNote!!.invoke(value)
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.no_value), Toast.LENGTH_SHORT).show()
                    }
                }
            } else if (urlNote != null) {
                noteIdText.setOnClickListener {
                    val intent = Intent(activity, UrbiWebActivity::class.java)
                    intent.putExtra(UrbiWebActivity.ARG_URL, urlNote)
                    startActivity(intent)
                }
            }

            confirmButton.apply {
                text = buttonString
                setOnClickListener {
                    val value = getValue()
                    if (value != null) {
                        // The dialog dismisses before the listener is called, so the listener runs
                        // after the dialog has started closing.
                        dismiss()
                        listener.onConfirmAction(value)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.no_value),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            separatorPair?.let { pair ->
                inputEditText.addTextChangedListener(object : SeparatorTextWatcher(
                    pair.first,
                    pair.second
                ) {
                    // The field's content is replaced with the text the watcher produces, and the
                    // cursor moves after its last character.
                    override fun onAfterTextChanged(text: String) {
                        binding.inputEditText.setText(text)
                        binding.inputEditText.setSelection(text.length)
                    }
                })
            }

            // The comma and separator watchers are attached before this line, so they process the
            // initial value. The euro watcher is added afterwards, so it does not.
            inputValue?.let { value -> inputEditText.setText(value) }

            if (euroTextWatcher) {
                inputEditText.addTextChangedListener(TextWatcherAddEuro(inputEditText))
            }

            if (!readOnly) {
                // After 500 ms the field takes focus. The keyboard is requested only if the
                // fragment still has a context.
                lifecycleScope.launch {
                    delay(500)
                    binding.inputEditText.requestFocus()
                    context?.let { it.showKeyboardImplicit(binding.inputEditText) }
                }
            } else {
                // In read-only mode the confirm button is hidden, so the listener is never called.
                confirmButton.visibility = View.GONE
            }
        }
    }

    /**
     * Returns null when the field is empty. Otherwise commas become dots, and with the euro
     * watcher a leading euro sign is dropped. For example "€12,5" gives "12.5".
     */
    private fun getValue(): String? =
        if (binding.inputEditText.text?.length == 0) {
            null
        } else {
            // Every comma is replaced, so "1,2,3" becomes "1.2.3".
            val value = binding.inputEditText.text.toString().replace(",", ".")
            // The € sign is stripped only when the euro watcher is on. Because replace keeps the
            // length, the end index equals value.length.
            if (euroTextWatcher && value.startsWith("€")) {
                // Drops the first character, added by the euro text watcher
                value.substring(1, binding.inputEditText.text.toString().length)
            } else {
                value
            }
        }

    /**
     * The note's text and image are updated in place. This needs the view to exist, because
     * binding is read.
     */
    override fun onUpdateNote(value: String, image: Int) {
        binding.noteIdText.setNoteText(value)
        binding.noteIdText.setImage(image)
    }

    companion object {

        /**
         * Only the optional parameters may be null. idNote = null is stored as -1, and listener,
         * separatorPair and actionNote are assigned to fields, not put in the bundle.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            subTitle: String,
            inputType: Int,
            subInput: String,
            inputHint: String? = null,
            buttonString: String,
            listener: InputLayoutListener,
            note: String? = null,
            titleBar: String? = null,
            inputData: String? = null,
            readOnly: Boolean = false,
            urlNote: String? = null,
            idNote: Int? = null,
            separatorPair: Pair<Char, Int>? = null,
            addEuroTextWatcher: Boolean = false,
            actionNote: ((String) -> Unit)? = null
        ) =
            InputLayoutDialogueFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(SUBTITLE_KEY, subTitle)
                    putInt(INPUTTYPE_KEY, inputType)
                    putString(SUBINPUT_KEY, subInput)
                    putString(NOTE_KEY, note)
                    putString(INPUT_HINT, inputHint)
                    putString(BUTTON_KEY, buttonString)
                    putString(TITLE_BAR_KEY, titleBar)
                    putString(INPUT_VALUE_KEY, inputData)
                    putBoolean(READ_ONLY_KEY, readOnly)
                    putString(URL_NOTE_KEY, urlNote)
                    putInt(ID_NOTE_KEY, idNote ?: -1)
                    putBoolean(EURO_TEXT_WATCHER_KEY, addEuroTextWatcher)
                }

                this.listener = listener
                this.separatorPair = separatorPair
                this.actionNote = actionNote
            }

        /**
         * The fully qualified class name is used, with the simple name as a fallback when
         * canonicalName is null.
         */
        @JvmStatic
        val LOG_TAG: String = InputLayoutDialogueFragment::class.java.canonicalName ?: "InputLayoutDialogueFragment"

        /**
         * These keys tie the bundle written by newInstance to the lazy properties that read it
         * back, so each pair must use the same constant.
         */
        private const val TITLE_KEY = "TITLE_KEY"
        private const val SUBTITLE_KEY = "SUBTITLE_KEY"
        private const val INPUTTYPE_KEY = "INPUTTYPE_KEY"
        private const val SUBINPUT_KEY = "SUBINPUT_KEY"
        private const val NOTE_KEY = "NOTE_KEY"
        private const val BUTTON_KEY = "BUTTON_KEY"
        private const val TITLE_BAR_KEY = "TITLE_BAR_KEY"
        private const val INPUT_VALUE_KEY = "INPUT_VALUE_KEY"
        private const val READ_ONLY_KEY = "READ_ONLY_KEY"
        private const val URL_NOTE_KEY = "URL_NOTE_KEY"
        private const val ID_NOTE_KEY = "ID_NOTE_KEY"
        private const val EURO_TEXT_WATCHER_KEY = "EURO_TEXT_WATCHER_KEY"
        private const val INPUT_HINT = "INPUT_HINT"
    }
}
