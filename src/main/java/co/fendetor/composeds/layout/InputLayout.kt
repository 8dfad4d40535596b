/*
 * Builds a full-screen entry screen for one text value. It is a scaffold with a top bar, a centred
 * title and body, a large centred text field, a label, and optional error text, note and two-way
 * choice below. Each edit passes through onValueChange, which may reshape the text with addSymbol
 * or handleSeparator before storing it in saveable state together with the caret position. Unless
 * the screen is read-only, a centred confirm button reads that state and trims it when a symbol is
 * in use. It then hands the result to onConfirmPressed and may call onCloseAction afterwards. An
 * editable screen also requests focus for the field once it enters composition.
 */
package co.fendetor.composeds.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.RowScope

import co.fendetor.composeds.components.TopBar
import co.fendetor.composeds.components.controls.Button
import co.fendetor.composeds.components.controls.DoubleChoice
import co.fendetor.composeds.molecules.Notes
import co.fendetor.composeds.molecules.content.Label
import co.fendetor.composeds.theme.DSTheme
import co.fendetor.composeds.utils.addSymbol
import co.fendetor.composeds.utils.handleSeparator

/**
 * symbol and separatorPair both choose how typed text is reshaped, and symbol wins when both are
 * given. inputValue only seeds the field: the state below keeps its own copy afterwards.
 */
@Composable
fun InputLayout(
    onCloseAction: () -> Unit = {},
    title: String,
    body: String = "",
    label: String = "",
    inputValue: String = "",
    inputType: KeyboardOptions = KeyboardOptions.Default,
    titleBar: String = "",
    hint: String = "###",
    readOnly: Boolean = false,
    note: String? = null,
    nodeCLick: () -> Unit = {},
    symbol: String? = null,
    separatorPair: Pair<Char, Int>? = null,
    titleLeft: String = "",
    iconLeft: Int? = null,
    titleRight: String = "",
    textButton: String = "Button Primary",
    iconRight: Int? = null,
    buttonLeftClick: () -> Unit = {},
    buttonRightClick: () -> Unit = {},
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    actions: @Composable (RowScope.() -> Unit) = {},
    onConfirmPressed: (String) -> Unit,
    useCloseActionAfterOnConfirm: Boolean = true,
) {
    // TextFieldValue.Saver keeps both text and selection across recreation. Because
    // rememberSaveable has no keys, a later change to inputValue does not replace what the user
    // has typed.
    var valueInput by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(inputValue))
    }

    var errorMessage by rememberSaveable { mutableStateOf("") }

    // Used by the keyboard's Done action to drop focus from the field.
    val focusManager = LocalFocusManager.current

    // The same instance is attached to the TextField through the focusRequester modifier and used
    // by the DisposableEffect at the end. requestFocus only works on a requester that is attached
    // to a focusable node.
    val focusRequester = FocusRequester()
    Scaffold(
        modifier = Modifier
            .background(DSTheme.colors.ulisse),
        scaffoldState = scaffoldState,
        topBar = {
            TopBar.UrbiTopBarUlisse(
                title = titleBar,
                onLeftAction = onCloseAction,
                actions = actions
            )
        },
        floatingActionButton = {
            if (!readOnly) {
                // When symbol is set, the first and last characters are dropped before confirming.
                // For example, "X42Y" has lastIndex 3, and 1 until 3 gives "42". Text of length 0
                // or 1 is passed on unchanged. Without a symbol, the raw text is passed on,
                // including any separators.
                Button.ButtonPrimary(
                    text = textButton,
                    onClick = {
                        onConfirmPressed(
                            (valueInput.text.let { currentValue ->
                                if (currentValue.length > 1 && symbol != null) currentValue.substring(
                                    1 until currentValue.lastIndex
                                ) else currentValue
                            })
                        )
                        if (useCloseActionAfterOnConfirm) {
                            // Runs only after onConfirmPressed has returned, so the caller
                            // receives the value before the close action fires.
                            onCloseAction()
                        }
                    }
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = DSTheme.spacing.space24,
                        end = DSTheme.spacing.space24,
                    )
                    .background(DSTheme.colors.ulisse),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The title and body are always rendered, even when body is left as its empty
                // default.
                Label.Title1(
                    text = title,
                    color = DSTheme.colors.uma,
                    textAlign = TextAlign.Center
                )

                Label.Body(
                    modifier = Modifier.padding(top = DSTheme.spacing.space8),
                    text = body,
                    color = DSTheme.colors.uma,
                    textAlign = TextAlign.Center
                )

                // The min width keeps the field from collapsing while it is empty, and the hero
                // style makes the typed value the dominant element.
                TextField(
                    modifier = Modifier
                        .padding(top = DSTheme.spacing.space40)
                        .widthIn(min = DSTheme.spacing.space40)
                        .align(Alignment.CenterHorizontally)
                        .focusRequester(focusRequester)
                        .background(DSTheme.colors.ulisse),
                    value = valueInput,
                    onValueChange = { newValue ->
                        // Handle symbol or separator transformation
                        val transformedText = when {
                            // The text is reshaped on every change, including deletions, with the
                            // given symbol. Whatever addSymbol returns becomes the stored text.
                            symbol != null -> {
                                newValue.text.addSymbol(
                                    symbol = symbol
                                )
                            }
                            // separatorPair holds the separator character and the group interval
                            // passed to handleSeparator.
                            separatorPair != null -> {
                                val separator = separatorPair.first
                                val length = separatorPair.second
                                // isDelete compares the new length with the stored value before
                                // the assignment below replaces it. For example, going from "1234"
                                // to "123" gives true. Reordering these steps would always yield
                                // false.
                                newValue.text.handleSeparator(
                                    isDelete = newValue.text.length < valueInput.text.length,
                                    interval = length,
                                    separator = separator
                                )
                            }
                            else -> newValue.text
                        }
                        // If the transformed text differs from newValue, update selection to end of text
                        if (newValue.text != transformedText) {
                            // Whenever the helper changed the text, the caret is put at the end of
                            // it. For example, a transformed length of 5 gives TextRange(5, 5). An
                            // edit made in the middle therefore moves the caret to the end. copy
                            // keeps the rest of newValue, such as composition.
                            valueInput = newValue.copy(
                                text = transformedText,
                                selection = TextRange(transformedText.length, transformedText.length)
                            )
                        } else {
                            // If the text came back unchanged, the user's own selection and
                            // composition are kept as they are.
                            valueInput = newValue
                        }
                    },
                    readOnly = readOnly,
                    textStyle = DSTheme.typography.hero.copy(
                        color = DSTheme.colors.brand,
                        textAlign = TextAlign.Center
                    ),
                    placeholder = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // The placeholder shows hint in the same style and colour as the
                            // value, so an empty field looks like a template of the expected
                            // input.
                            Text(
                                text = hint,
                                modifier = Modifier.widthIn(min = DSTheme.spacing.space40),
                                color = DSTheme.colors.brand,
                                textAlign = TextAlign.Center,
                                style = DSTheme.typography.hero.copy(textAlign = TextAlign.Center)
                            )
                        }
                    },
                    keyboardOptions = inputType.copy(
                        capitalization = KeyboardCapitalization.Characters,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        }
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = DSTheme.colors.ulisse,
                        disabledTextColor = DSTheme.colors.transparent,
                        cursorColor = DSTheme.colors.brand,
                        focusedIndicatorColor = DSTheme.colors.transparent,
                        unfocusedIndicatorColor = DSTheme.colors.transparent,
                        disabledIndicatorColor = DSTheme.colors.transparent,
                        leadingIconColor = DSTheme.colors.brand,
                        trailingIconColor = DSTheme.colors.brand
                    )
                )
                // The label is always shown in upper case, whatever case it was given in. An empty
                // label still takes its top padding.
                Label.Micro(
                    modifier = Modifier.padding(top = DSTheme.spacing.space8),
                    text = label.uppercase(),
                    color = DSTheme.colors.ughina
                )
                // Error text appears only when errorMessage is non-empty, and tapping it calls
                // nodeCLick.
                if (errorMessage.isNotEmpty()) {
                    Label.Micro(
                        modifier = Modifier
                            .padding(top = DSTheme.spacing.space8)
                            .clickable { nodeCLick() },
                        text = errorMessage,
                        color = DSTheme.colors.error
                    )
                }
                // The note is added only when it is non-null, so an empty string still renders a
                // Note.
                note?.let {
                    Notes.Note(
                        modifier = Modifier.padding(top = DSTheme.spacing.space40),
                        text = it
                    )
                }
                // The choice row is shown only when titleLeft is non-empty. titleRight and both
                // icons may still be empty or null.
                if (titleLeft.isEmpty().not()) DoubleChoice.DoubleChoiceCompact(
                    labelStart = titleLeft,
                    iconStart = iconLeft,
                    labelEnd = titleRight,
                    iconEnd = iconRight,
                    choiceStartClick = buttonLeftClick,
                    choiceEndClick = buttonRightClick
                )
                // A read-only screen never grabs focus, so no keyboard is raised for a value that
                // cannot be edited.
                if (readOnly.not()) {
                    // The constant key means the effect runs once when it enters composition. It
                    // runs again only if readOnly becomes true and then false again, which removes
                    // the effect and adds it back. Nothing is held, so onDispose has nothing to
                    // release.
                    DisposableEffect(true) {
                        // Effects run after the composition is applied, so by now the requester is
                        // attached to the TextField and focus can move to it.
                        focusRequester.requestFocus()
                        onDispose { }
                    }
                }
            }
        }
    )
}
