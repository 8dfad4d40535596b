/*
 * Builds MaterialDialog instances for ride, booking, voucher, payment, planner, consent, tip,
 * fleet and address-input screens. Most factories inflate a custom layout, find views by id inside
 * getCustomView(), fill titles, text and button labels, and wire click handlers that dismiss the
 * dialog and then forward to the caller's View.OnClickListener or Kotlin function callback. The
 * task-specific factories mostly load string resources and delegate to generic one-, two- and
 * three-button builders, while a few use the library's built-in title, content and action buttons.
 * Every factory only builds and returns a dialog and none shows it; showDialog and closeDialog
 * wrap show and dismiss with an isShowing check and catch window errors. The class keeps no state
 * of its own, and only the pre-authorisation dialog writes a preference.
 */
package it.talvelix.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.afollestad.materialdialogs.MaterialDialog;

import it.talvelix.R;
import it.talvelix.activities_multitappa.ChargeType;
import it.talvelix.base.LogInOutListener;
import it.talvelix.data.model.FleetGroup;
import it.talvelix.data.model.FleetGroups;
import it.talvelix.data.model.SimpleDialogData;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.ui.ext.ActivityExtKt;
import it.talvelix.ui.view.components.FleetRadioGroupItem;
import it.talvelix.ui.view.spannable.SpannableStringBuilder;

import java.util.Currency;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Has no fields: each factory call builds a fresh dialog, which then belongs to the caller that
 * shows and closes it.
 */
public class DialogUtils {

    /**
     * Returns the GPS-settings layout with nothing bound to it. Because it is neither cancelable
     * nor auto-dismissing, the caller must wire the layout's controls and close the dialog
     * explicitly. The false passed to customView means the layout is not wrapped in a scroll view.
     */
    public static MaterialDialog createRideGPSSettings(final Context context) {
        return new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_ride_gps_settings, false)
                .cancelable(false)
                .autoDismiss(false)
                .build();
    }

    /**
     * Like the GPS-settings factory, this binds nothing, so the caller fills the address-check
     * layout and is the only one who can close it.
     */
    public static MaterialDialog createRideCheckPosition(final Context context) {
        return new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_ride_address_check, false)
                .cancelable(false)
                .autoDismiss(false)
                .build();
    }

    /**
     * This is also an unbound, non-cancelable shell, so the caller populates the ride-message
     * layout and dismisses it.
     */
    public static MaterialDialog createRideMessage(final Context context) {
        return new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_ride_message, false)
                .cancelable(false)
                .autoDismiss(false)
                .build();
    }

    /**
     * Back and outside taps are disabled and autoDismiss keeps the library default, so the close
     * button wired below is the only exit.
     */
    public static MaterialDialog buildComplaintDialog(Context context, String successTitle, String successMessage,
                                                      final View.OnClickListener onClickListener) {
        final MaterialDialog simpleDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_success_complaint, false)
                .cancelable(false)
                .build();

        View customView = simpleDialog.getCustomView();
        // getCustomView() may return null. In that case every binding is skipped and a bare dialog
        // is returned; the other builders below follow the same guard.
        if (customView != null) {
            TextView title = customView.findViewById(R.id.welcome_dialog_title);
            title.setText(successTitle);

            TextView content = customView.findViewById(R.id.welcome_dialog_content);
            content.setText(successMessage);

            Button button = customView.findViewById(R.id.welcome_dialog_btn);
            button.setText(R.string.close);
            // The handler dismisses first and then calls onClickListener without a null check, so
            // callers must pass a non-null listener.
            button.setOnClickListener(view -> {
                simpleDialog.dismiss();
                onClickListener.onClick(view);
            });
        }

        return simpleDialog;
    }

    /**
     * Non-cancelable shortcut for the inverted two-button layout.
     */
    public static MaterialDialog createTwoButtonsInvertedDialog(Context context,
                                                                final String title,
                                                                final String text,
                                                                final String btn1Text,
                                                                final String btn2Text,
                                                                final View.OnClickListener positiveListener,
                                                                final View.OnClickListener negativeListener) {
        return createTwoButtonsInvertedDialog(context, false, title, text, btn1Text, btn2Text, positiveListener, negativeListener);
    }

    /**
     * Label and listener pairs map by position: btn1Text and positiveListener go on
     * neutral_button, and btn2Text and negativeListener go on positive_button. The text is set as
     * plain text, unlike createTwoButtonsDialog, which renders it as HTML.
     */
    public static MaterialDialog createTwoButtonsInvertedDialog(Context context, boolean isCancelable,
                                                                final String title,
                                                                final String text,
                                                                final String btn1Text,
                                                                final String btn2Text,
                                                                final View.OnClickListener positiveListener,
                                                                final View.OnClickListener negativeListener) {
        final MaterialDialog twoButtonsInBottom = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_two_buttons_inverted, false)
                .cancelable(isCancelable)
                .autoDismiss(true)
                .build();

        if (twoButtonsInBottom.getCustomView() != null) {
            View customView = twoButtonsInBottom.getCustomView();
            TextView modal_title = customView.findViewById(R.id.title);
            // Both null and "" hide the title. Any other value sets it and forces it visible
            // again.
            if (TextUtils.isEmpty(title)) {
                modal_title.setVisibility(View.GONE);
            } else {
                modal_title.setText(title);
                modal_title.setVisibility(View.VISIBLE);
            }

            TextView modal_content = customView.findViewById(R.id.content);
            modal_content.setText(text);

            AppCompatButton modal_btn1 = customView.findViewById(R.id.neutral_button);
            // A button with a null or empty label is hidden, but its click handler is still
            // attached. It simply can't be tapped while it is GONE.
            modal_btn1.setVisibility(Utils.isNullOrEmpty(btn1Text) ? View.GONE : View.VISIBLE);
            modal_btn1.setText(btn1Text);
            // The dialog is dismissed before the listener runs, so a listener that opens a
            // follow-up dialog does not stack it on top of this one.
            modal_btn1.setOnClickListener(view -> {
                twoButtonsInBottom.dismiss();
                if (positiveListener != null)
                    positiveListener.onClick(view);
            });

            AppCompatButton modal_btn2 = customView.findViewById(R.id.positive_button);
            modal_btn2.setVisibility(Utils.isNullOrEmpty(btn2Text) ? View.GONE : View.VISIBLE);
            modal_btn2.setText(btn2Text);
            // The second button behaves the same way as the first, but it forwards to
            // negativeListener.
            modal_btn2.setOnClickListener(view -> {
                twoButtonsInBottom.dismiss();
                if (negativeListener != null)
                    negativeListener.onClick(view);
            });
        }
        return twoButtonsInBottom;
    }

    /**
     * Non-cancelable shortcut for the standard two-button layout.
     */
    public static MaterialDialog createTwoButtonsDialog(Context context,
                                                        final String title,
                                                        final String text,
                                                        final String btn1Text,
                                                        final String btn2Text,
                                                        final View.OnClickListener positiveListener,
                                                        final View.OnClickListener negativeListener) {
        return createTwoButtonsDialog(context, false, title,text, btn1Text, btn2Text, positiveListener, negativeListener);
    }

    /**
     * Differs from the inverted variant in two ways: the content passes through
     * Utils.getFormattedHtml, and a button with an empty label is hidden and gets no click
     * handler.
     */
    public static MaterialDialog createTwoButtonsDialog(Context context,
                                                        boolean isCancelable,
                                                        final String title,
                                                        final String text,
                                                        final String btn1Text,
                                                        final String btn2Text,
                                                        final View.OnClickListener positiveListener,
                                                        final View.OnClickListener negativeListener) {
        final MaterialDialog twoButtonsInBottom = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_two_buttons, false)
                .cancelable(isCancelable)
                .autoDismiss(true)
                .build();

        if (twoButtonsInBottom.getCustomView() != null) {
            View customView = twoButtonsInBottom.getCustomView();
            TextView modalTitle = customView.findViewById(R.id.title);
            if (TextUtils.isEmpty(title)) {
                modalTitle.setVisibility(View.GONE);
            } else {
                modalTitle.setText(title);
                modalTitle.setVisibility(View.VISIBLE);
            }

            TextView modalContent = customView.findViewById(R.id.content);
            // The text is rendered as HTML, so markup such as bold tags in string resources shows
            // as formatting instead of literal tags.
            modalContent.setText(Utils.getFormattedHtml(text));

            AppCompatButton modal_btn1 =  customView.findViewById(R.id.neutral_button);
            // For example, btn1Text "" hides neutral_button, and positiveListener can never be
            // called from this dialog.
            if (!TextUtils.isEmpty(btn1Text)) {
                modal_btn1.setText(btn1Text);
                modal_btn1.setOnClickListener(view -> {
                    twoButtonsInBottom.dismiss();
                    if (positiveListener != null)
                        positiveListener.onClick(view);
                });
            } else
                modal_btn1.setVisibility(View.GONE);

            AppCompatButton modal_btn2 = customView.findViewById(R.id.positive_button);
            // Same rule for the second button: a null or empty btn2Text hides positive_button, and
            // negativeListener is never wired.
            if (!TextUtils.isEmpty(btn2Text)) {
                modal_btn2.setText(btn2Text);
                modal_btn2.setOnClickListener(view -> {
                    twoButtonsInBottom.dismiss();
                    if (negativeListener != null)
                        negativeListener.onClick(view);
                });
            } else
                modal_btn2.setVisibility(View.GONE);
        }
        return twoButtonsInBottom;
    }


    /**
     * Always cancelable. btn3Text and negativeListener go on neutral_button, while the two
     * positive choices are LinearLayout rows whose labels sit in child TextViews.
     */
    public static MaterialDialog createThreeButtonsInvertedDialog(Context context,
                                                                  final String title,
                                                                  final String text,
                                                                  final String btn1Text,
                                                                  final View.OnClickListener positiveListener1,
                                                                  final String btn2Text,
                                                                  final View.OnClickListener positiveListener2,
                                                                  final String btn3Text,
                                                                  final View.OnClickListener negativeListener) {
        final MaterialDialog threeButtonsInBottom = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_three_buttons_inverted, false)
                .cancelable(true)
                .autoDismiss(true)
                .build();

        if (threeButtonsInBottom.getCustomView() != null) {
            View customView = threeButtonsInBottom.getCustomView();

            // Setup title section
            TextView modal_title = customView.findViewById(R.id.title);
            modal_title.setText(title);
            // The title is set even when empty and then hidden, so a null or "" title collapses
            // the header.
            modal_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

            // Setup content section
            TextView modal_content = customView.findViewById(R.id.content);
            modal_content.setText(text);

            // Setup negative button section
            AppCompatButton modal_btn_negative = customView.findViewById(R.id.neutral_button);
            modal_btn_negative.setText(btn3Text);
            // Unlike the one- and two-button builders, each handler here calls its listener before
            // dismissing the dialog.
            modal_btn_negative.setOnClickListener(view -> {
                if (negativeListener != null)
                    negativeListener.onClick(view);
                threeButtonsInBottom.dismiss();
            });

            // Setup first positive button section
            LinearLayout modal_btn_positive1 = customView.findViewById(R.id.positive_button_1);
            // The whole row is the touch target, and its label is the inner TextView set just
            // below.
            modal_btn_positive1.setOnClickListener(view -> {
                if (positiveListener1 != null)
                    positiveListener1.onClick(view);
                threeButtonsInBottom.dismiss();
            });
            TextView modal_btn_positive1_tv = modal_btn_positive1.findViewById(R.id.positive_button_1_tv);
            modal_btn_positive1_tv.setText(btn1Text);

            // Setup second positive button section
            LinearLayout modal_btn_positive2 = customView.findViewById(R.id.positive_button_2);
            // The second row follows the same pattern as the first: positiveListener2 runs first,
            // then the dialog is dismissed.
            modal_btn_positive2.setOnClickListener(view -> {
                if (positiveListener2 != null)
                    positiveListener2.onClick(view);
                threeButtonsInBottom.dismiss();
            });
            TextView modal_btn_positive2_tv = modal_btn_positive2.findViewById(R.id.positive_button_2_tv);
            modal_btn_positive2_tv.setText(btn2Text);
        }
        return threeButtonsInBottom;
    }

    /**
     * Non-cancelable OK dialog.
     */
    public static MaterialDialog createSampleDialog(final Context context,
                                                    final String title,
                                                    final String text,
                                                    final View.OnClickListener listener) {
        return createSampleDialog(context, false, title, text, listener);
    }

    public static MaterialDialog createSampleDialog(final Context context,
                                                    boolean isCancelable,
                                                    final String title,
                                                    final String text,
                                                    final View.OnClickListener onClickListener) {
        // The button label is always the ok string, and the rest is delegated to the one-button
        // builder.
        String btn1Text = context.getString(R.string.ok);
        return createOneButtonDialog(context, isCancelable, title, text, btn1Text, onClickListener);
    }

    /**
     * Non-cancelable confirmation built entirely from resource strings. The listener fires after
     * the dialog is dismissed.
     */
    public static MaterialDialog createDialogBookingConfirmed(Context context, final View.OnClickListener onClickListener) {
        final String dialogTitle = context.getString(R.string.dialog_confirm_booking_title);
        final String dialogText = context.getString(R.string.dialog_confirm_booking_text);
        final String dialogBtnText = context.getString(R.string.dialog_confirm_booking_button);
        return createOneButtonDialog(context, dialogTitle, dialogText, dialogBtnText, onClickListener);
    }

    /**
     * Same as the booking confirmation except for the text shown for a shared booking.
     */
    public static MaterialDialog createDialogSharedBookingConfirmed(Context context, final View.OnClickListener onClickListener) {
        final String dialogTitle = context.getString(R.string.dialog_confirm_booking_title);
        final String dialogText = context.getString(R.string.dialog_confirm_booking_shared_text);
        final String dialogBtnText = context.getString(R.string.dialog_confirm_booking_button);
        return createOneButtonDialog(context, dialogTitle, dialogText, dialogBtnText, onClickListener);
    }

    /**
     * Uses the inverted one-button layout, which is never cancelable, so the button is the only
     * way to close it.
     */
    public static MaterialDialog createDialogRideVoucherPaymentFailed(Context context, final View.OnClickListener onClickListener) {
        final String dialogTitle = context.getString(R.string.dialog_title_payment_ride_voucher);
        final String dialogText = context.getString(R.string.dialog_content_payment_ride_voucher);
        final String dialogBtnText =  context.getString(R.string.dialog_positive_payment_ride_voucher);
        return createOneButtonInvertedDialog(context, dialogTitle, dialogText, dialogBtnText, null);
    }

    /**
     * Cancelable informational dialog. With a null listener, the button only closes it.
     */
    public static MaterialDialog createDialogRideVoucherInfo(Context context) {
        final String dialogTitle = context.getString(R.string.dialog_title_ride_voucher);
        final String dialogText = context.getString(R.string.dialog_content_ride_voucher);
        final String dialogBtnText =  context.getString(R.string.ok);
        return createOneButtonDialog(context, true, dialogTitle, dialogText, dialogBtnText, null);
    }

    public static MaterialDialog createDialogPaymentOnBoardNotSupported(
            Context context,
            String message
    ) {
        final String dialogTitle = context.getString(R.string.title_on_board_not_supported);
        final String dialogText;
        // A usable caller message wins; otherwise the generic error string is shown. For example,
        // an invalid message falls back to error_on_board_not_supported.
        if (Utils.isFieldValid(message))
            dialogText = message;
        else
            dialogText = context.getString(R.string.error_on_board_not_supported);

        final String dialogBtnText =  context.getString(R.string.ok);
        return createOneButtonDialog(context, true, dialogTitle, dialogText, dialogBtnText, null);
    }

    public static MaterialDialog createDialogPaymentDraleliaCreditNotSupported(
            Context context,
            String message
    ) {
        // The caller's message is shown as given, with no fallback text.
        final String dialogTitle = context.getString(R.string.wallet_disabled_dialog_title);
        final String dialogText = message;
        final String dialogBtnText =  context.getString(R.string.ok);
        return createOneButtonDialog(context, true, dialogTitle, dialogText, dialogBtnText, null);
    }

    /**
     * Inverted, non-cancelable dialog with a fixed voucher error text. Its button only closes it.
     */
    public static MaterialDialog createDialogPaymentOnBoardRideVoucher(Context context) {
        final String dialogTitle = context.getString(R.string.dialog_title_ride_voucher);
        final String dialogText = context.getString(R.string.error_on_board_voucher_code);
        final String dialogBtnText =  context.getString(R.string.ok);
        return createOneButtonInvertedDialog(context, dialogTitle, dialogText, dialogBtnText , null);
    }



    /**
     * Binds the title and content without hiding either view, so a null title leaves an empty
     * title area. It is never cancelable, and the only button dismisses before calling the
     * listener.
     */
    private static MaterialDialog createOneButtonInvertedDialog(Context context,
                                                                final String title,
                                                                final String text,
                                                                final String btnText,
                                                                final View.OnClickListener listener) {
        final MaterialDialog oneButtonDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_one_neutral_button, false)
                .cancelable(false)
                .autoDismiss(true)
                .build();

        if (oneButtonDialog.getCustomView() != null) {
            View customView = oneButtonDialog.getCustomView();
            TextView modalTitle = customView.findViewById(R.id.title);
            modalTitle.setText(title);

            TextView modalContent = customView.findViewById(R.id.content);
            modalContent.setText(text);

            AppCompatButton modalBtn1 = customView.findViewById(R.id.neutral_button);
            modalBtn1.setText(btnText);
            modalBtn1.setOnClickListener(view -> {
                oneButtonDialog.dismiss();
                if (listener != null)
                    listener.onClick(view);
            });
        }
        return oneButtonDialog;
    }

    /**
     * Non-cancelable shortcut. The text is a CharSequence, so spans built by callers are kept.
     */
    public static MaterialDialog createOneButtonDialog(Context context,
                                                       final String title,
                                                       final CharSequence text,
                                                       final String btnText,
                                                       final View.OnClickListener listener) {
        return createOneButtonDialog(context, false, title, text, btnText, listener);
    }

    /**
     * General one-button builder used by most of the single-action dialogs above.
     */
    public static MaterialDialog createOneButtonDialog(Context context,
                                                       boolean isCancelable,
                                                       final String title,
                                                       final CharSequence text,
                                                       final String btnText,
                                                       final View.OnClickListener listener) {
        final MaterialDialog oneButtonDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_one_button, false)
                .cancelable(isCancelable)
                .autoDismiss(true)
                .build();

        if (oneButtonDialog.getCustomView() != null) {
            View customView = oneButtonDialog.getCustomView();
            TextView modalTitle = customView.findViewById(R.id.title);
            // Only null hides the title. An empty string leaves the title view visible but blank.
            if (title != null)
                modalTitle.setText(title);
            else
                modalTitle.setVisibility(View.GONE);

            TextView modalContent = customView.findViewById(R.id.content);
            modalContent.setText(text);

            AppCompatButton modalBtn1 = customView.findViewById(R.id.neutral_button);
            modalBtn1.setText(btnText);
            // Dismisses first and then calls the optional listener, so a null listener makes the
            // button a plain close action.
            modalBtn1.setOnClickListener(view -> {
                oneButtonDialog.dismiss();
                if (listener != null)
                    listener.onClick(view);
            });
        }
        return oneButtonDialog;
    }

    /**
     * Terms-and-privacy gate. Back and outside taps are disabled, so the user can leave only
     * through the confirm button, after optionally opening the three links.
     */
    public static MaterialDialog createBlockingTCDialog(final Context context, final View.OnClickListener listener) {
        final MaterialDialog blockingDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_tc, false)
                .cancelable(false)
                .autoDismiss(true)
                .build();

        if (blockingDialog.getCustomView() != null) {
            View customView = blockingDialog.getCustomView();
            TextView tcTv = customView.findViewById(R.id.tc);
            // The Kotlin extension takes a function that must return Unit, which is why the lambda
            // returns Unit.INSTANCE. The tap opens the terms URL in a browser.
            ActivityExtKt.click(tcTv, tv -> {
                Utils.fireBrowserIntent(context, Utils.getTAndCUrl());
                return Unit.INSTANCE;
            });
            // Builds bold, underlined link text from a resource. Taps are handled by the view's
            // click listener, so no movement method is needed.
            SpannableStringBuilder tcSpannable = new SpannableStringBuilder(context);
            tcSpannable
                    .append(R.string.blocking_tc_cta_tc, spans -> spans
                            .bold()
                            .underline()
                    );
            tcTv.setText(tcSpannable.toSpannableString());


            TextView privacyTv = customView.findViewById(R.id.privacy);
            // Same pattern for the privacy policy: a tap opens Utils.getPrivacyUrl() in the
            // browser.
            ActivityExtKt.click(privacyTv, tv -> {
                Utils.fireBrowserIntent(context, Utils.getPrivacyUrl());
                return Unit.INSTANCE;
            });
            SpannableStringBuilder privacySpannable = new SpannableStringBuilder(context);
            privacySpannable
                    .append(R.string.blocking_tc_cta_privacy, spans -> spans
                            .bold()
                            .underline()
                    );
            privacyTv.setText(privacySpannable.toSpannableString());

            TextView privacyDraleLiaTv = customView.findViewById(R.id.privacy_dralelia);
            // If no URL is configured, the third link row is hidden. Its click handler and text
            // are still set, but a GONE view receives no taps.
            if (Utils.getDraleliaPrivacyUrl().isEmpty()) {
                privacyDraleLiaTv.setVisibility(View.GONE);
            }
            ActivityExtKt.click(privacyDraleLiaTv, tv -> {
                Utils.fireBrowserIntent(context, Utils.getDraleliaPrivacyUrl());
                return Unit.INSTANCE;
            });
            SpannableStringBuilder privacyDraleLiaSpannable = new SpannableStringBuilder(context);
            privacyDraleLiaSpannable
                    .append(R.string.blocking_tc_cta_privacy_dralelia, spans -> spans
                            .bold()
                            .underline()
                    );
            privacyDraleLiaTv.setText(privacyDraleLiaSpannable.toSpannableString());

            AppCompatButton confirmationButton = customView.findViewById(R.id.neutral_button);
            // Dismisses and then calls the optional listener. This is the only exit, since the
            // dialog isn't cancelable.
            confirmationButton.setOnClickListener(view -> {
                blockingDialog.dismiss();
                if (listener != null)
                    listener.onClick(view);
            });
        }

        return blockingDialog;
    }

    /**
     * The listener is passed as negativeListener, so it fires from positive_button, the second
     * button, labelled positiveBtnText. The neutral_button labelled negativeBtnText only
     * dismisses.
     */
    public static MaterialDialog createDialogRideVoucherNoTaxi(Context context, final View.OnClickListener listener) {
        final String title = context.getString(R.string.dialog_title_find_taxi_ride_voucher);
        final String text = context.getString(R.string.dialog_content_find_taxi_ride_voucher);
        final String negativeBtnText =  context.getString(R.string.dialog_negative_find_taxi_ride_voucher);
        final String positiveBtnText =  context.getString(R.string.dialog_positive_find_taxi_ride_voucher);
        return createTwoButtonsInvertedDialog(context, title, text, negativeBtnText, positiveBtnText, null, listener);
    }

    /**
     * Cancelable text prompt. autoDismiss is off, so only the button or a cancel closes it, and
     * onRead runs only on the button, never on cancel.
     */
    public static MaterialDialog createSimpleInputDialog(Context context,
                                                         String title,
                                                         String inputHint,
                                                         String buttonText,
                                                         Function1<String, Unit> onRead) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_simple_input, false)
                .cancelable(true)
                .autoDismiss(false)
                .build();

        View customView = dialog.getCustomView();
        if (customView != null) {
            TextView titleTextView = customView.findViewById(R.id.title);
            titleTextView.setText(title);

            EditText inputView = customView.findViewById(R.id.input);
            inputView.setHint(inputHint);

            Button button = customView.findViewById(R.id.button);
            button.setText(buttonText);
            // Reads the text after dismiss through the captured EditText reference. The raw
            // string, possibly empty, goes to onRead without trimming or validation.
            button.setOnClickListener(view -> {
                dialog.dismiss();
                String text = inputView.getText().toString();
                onRead.invoke(text);
            });
        }

        return dialog;
    }

    /**
     * Tip prompt. The confirm and skip buttons each dismiss and route to onAmountSelected or
     * onSkipped. When isCancelable is true, a back or outside cancel invokes neither callback.
     */
    public static MaterialDialog createDialogSelectTipAmount(
            Context context,
            boolean isCancelable,
            String title,
            String hint,
            double amount,
            Currency currency,
            Function1<Double, Unit> onAmountSelected,
            Function0<Unit> onSkipped
    ) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_tip_amount, false)
                .cancelable(isCancelable)
                .autoDismiss(false)
                .build();

        View customView = dialog.getCustomView();
        if (customView != null) {
            TextView titleTextView = customView.findViewById(R.id.title);
            titleTextView.setText(title);

            TextView hintTextView = customView.findViewById(R.id.hint);
            // The hint view is made visible only when a hint is given; otherwise it keeps the
            // visibility declared in the layout.
            if (hint != null) {
                hintTextView.setText(hint);
                hintTextView.setVisibility(View.VISIBLE);
            }

            EditText inputView = customView.findViewById(R.id.input);
            // Replaces any filters from the layout with DecimalInputFilter alone.
            inputView.setFilters(new InputFilter[]{DecimalInputFilter.INSTANCE});
            // The placeholder shows a formatted zero, so an empty field reads as a zero amount.
            inputView.setHint(Utils.getPriceByLocate(0.0));
            // Only a positive amount pre-fills the field. Zero or a negative value leaves it
            // empty, showing the zero hint.
            if (amount > 0.0)
                inputView.setText(Utils.getPriceByLocate(amount));

            TextView currencyTextView = customView.findViewById(R.id.currency);
            // getSymbol() formats the symbol for the default locale, and it is shown in a separate
            // view from the number.
            currencyTextView.setText(currency.getSymbol());

            View confirmButton = customView.findViewById(R.id.confirm_button);
            confirmButton.setOnClickListener(view -> {
                dialog.dismiss();
                try {
                    String text = inputView.getText().toString();
                    // An empty field on confirm counts as skipping, so onSkipped runs instead of
                    // onAmountSelected.
                    if (TextUtils.isEmpty(text)) {
                        if (onSkipped != null)
                            onSkipped.invoke();
                    } else {
                        // Commas become dots before parsing, so locale-formatted input works. For
                        // example, "3,50" becomes "3.50" and onAmountSelected receives 3.5.
                        double amountSelected = Double.parseDouble(text.replace(',' , '.'));
                        if (onAmountSelected != null)
                            onAmountSelected.invoke(amountSelected);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            });

            View skipButton = customView.findViewById(R.id.cancel);
            // Skip always dismisses and calls onSkipped when it is present, whatever the field
            // holds.
            skipButton.setOnClickListener(view -> {
                dialog.dismiss();
                if (onSkipped != null)
                    onSkipped.invoke();
            });
        }

        return dialog;
    }

    /**
     * Fleet picker. It is non-cancelable with autoDismiss off, so only confirm closes it, and the
     * whole dialog is driven by the server-supplied FleetGroups data.
     */
    public static MaterialDialog createDialogSelectFleet(
            Context context,
            FleetGroups fleetGroups,
            String selectedFleetId,
            Function1<String, Unit> onFleetSelected
    ) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_fleet_selection, false)
                .cancelable(false)
                .autoDismiss(false)
                .build();

        View customView = dialog.getCustomView();
        if (customView != null) {
            TextView title = customView.findViewById(R.id.title);
            TextView message = customView.findViewById(R.id.text_tv);
            TextView footer = customView.findViewById(R.id.footer);
            AppCompatButton confirmButton = customView.findViewById(R.id.confirm_button);
            FleetRadioGroupItem fleetRadioGroupView = customView.findViewById(R.id.fleet_radio_group);

            // The title, message, button and footer all come from fleetGroups.getDialog() and are
            // rendered as HTML, so that object must be non-null.
            title.setText(Utils.getFormattedHtml(fleetGroups.getDialog().getTitle()));
            message.setText(Utils.getFormattedHtml(fleetGroups.getDialog().getMessage()));
            confirmButton.setText(Utils.getFormattedHtml(fleetGroups.getDialog().getButton()));
            footer.setText(Utils.getFormattedHtml(fleetGroups.getDialog().getFooter()));

            // Picks the first group whose selected flag is true, or null if no group is flagged.
            FleetGroup selectedFleetGroup = CollectionsKt.firstOrNull(
                    fleetGroups.getFleetGroups(),
                    FleetGroup::getSelected
            );
            // Precedence order is the caller's id, then the first flagged group, then the first
            // group. For example, with a null id and groups A (unflagged) and B (flagged), B is
            // preselected; with no groups at all, the id stays null.
            if (selectedFleetId == null) {
                if (selectedFleetGroup != null) {
                    selectedFleetId = selectedFleetGroup.getId();
                } else {
                    if (fleetGroups.getFleetGroups().size() > 0)
                        selectedFleetId = fleetGroups.getFleetGroups().get(0).getId();
                    else
                        selectedFleetId = null;
                }
            }
            // Copied into an effectively final local so the mapping lambda below can capture it.
            String finalSelectedFleetId = selectedFleetId;
            // Builds one radio entry per group, marking checked only the group whose id equals the
            // chosen id. A null id checks none, and since getId() is the receiver of equals, group
            // ids must be non-null.
            final List<FleetRadioGroupItem.FleetRadioData> fleetRadioItems = CollectionsKt.map(
                    fleetGroups.getFleetGroups(),
                    fleetGroup -> new FleetRadioGroupItem.FleetRadioData(
                            fleetGroup.getId(),
                            fleetGroup.getDescription(),
                            fleetGroup.getIcon(),
                            fleetGroup.getId().equals(finalSelectedFleetId)
                    )
            );
            fleetRadioGroupView.setState(new FleetRadioGroupItem.State(fleetRadioItems));

            // Confirm reports whatever the radio group currently holds, which can differ from the
            // preselection if the user changed it. The dialog dismisses before reporting.
            confirmButton.setOnClickListener(view -> {
                dialog.dismiss();
                try {
                    String selectedFleet = fleetRadioGroupView.getSelected();
                    if (onFleetSelected != null)
                        onFleetSelected.invoke(selectedFleet);
                } catch (Exception e){
                    e.printStackTrace();
                }
            });
        }

        return dialog;
    }

    /**
     * Cancelable two-button notice for on-board payment. One button also opts out of future
     * displays, as handled by the caller's doNotShowAgainListener.
     */
    public static MaterialDialog createDialogTariffaLiberaOnBoard(
            Context context,
            String message,
            android.view.View.OnClickListener positiveListener,
            android.view.View.OnClickListener doNotShowAgainListener
    ) {
        String title = context.getString(R.string.tariffa_libera_on_board_dialog_title);

        String positiveCta = context.getString(R.string.tariffa_libera_on_board_dialog_cta_ok);
        String doNotShowAgainCta = context.getString(R.string.tariffa_libera_on_board_dialog_cta_ok_do_not_show_again);

        // Because the inverted builder binds btn1 to its "positive" slot, the do-not-show label
        // and listener go first and land on neutral_button, while the plain OK label and listener
        // land on positive_button.
        return createTwoButtonsInvertedDialog(
                context,
                true,
                title,
                message,
                doNotShowAgainCta,
                positiveCta,
                doNotShowAgainListener,
                positiveListener
        );
    }

    /**
     * Payment-mode picker. It is cancelable, and a back or outside cancel reports no ChargeType.
     */
    public static MaterialDialog createDialogTariffaLiberaPaymentModeSelection(
            Context context,
            Function1<ChargeType, Unit> onChargeTypeSelected,
            android.view.View.OnClickListener onInfoRequest
    ) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_payment_mode_selection, false)
                .cancelable(true)
                .autoDismiss(true)
                .build();

        View customView = dialog.getCustomView();
        if (customView != null) {
            TextView message = customView.findViewById(R.id.content);
            // LinkMovementMethod is needed for the clickable span below to receive taps; without
            // it, the info icon would be inert.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder imSpannable = new SpannableStringBuilder(context);
            // Appends the message resource and then the word "i", drawn as the info icon. Tapping
            // the icon calls onInfoRequest with the message view.
            imSpannable
                    .append(R.string.tariffa_libera_lsw3_payment_mode_selection_dialog_message)
                    .appendWord("i", spans -> spans
                            .icon(R.drawable.ic_info_24dp, 0)
                            .click(() -> {
                                if (onInfoRequest != null)
                                    onInfoRequest.onClick(message);
                                // The click lambda is a Kotlin function type, so it must return
                                // Unit.INSTANCE.
                                return Unit.INSTANCE;
                            })
                    );
            message.setText(imSpannable.toSpannableString());

            Spinner spinner = customView.findViewById(R.id.payment_mode);

            AppCompatButton confirmationButton = customView.findViewById(R.id.confirm_button);
            // The handler dismisses before reporting. The spinner's current position at that
            // moment decides the charge type.
            confirmationButton.setOnClickListener(view -> {
                dialog.dismiss();
                if (onChargeTypeSelected != null) {
                    // Position 0 maps to DIRECT_PAYMENT and every other position to
                    // CONFIRM_PAYMENT. For example, position 1 yields CONFIRM_PAYMENT, and so
                    // would a third entry if one existed.
                    onChargeTypeSelected.invoke(
                            spinner.getSelectedItemPosition() == 0 ?
                                    ChargeType.DIRECT_PAYMENT :
                                    ChargeType.CONFIRM_PAYMENT
                    );
                }
            });
        }

        return dialog;
    }

    /**
     * The listener is passed as positiveListener, so it fires from neutral_button, which carries
     * negativeBtnText. The positive_button only dismisses.
     */
    public static MaterialDialog createDialogRideVoucherFindOurTaxi(Context context, final View.OnClickListener listener) {
        final String title = context.getString(R.string.dialog_title_active_ride_voucher);
        final String text = context.getString(R.string.dialog_content_active_ride_voucher);
        final String negativeBtnText =  context.getString(R.string.dialog_negative_active_ride_voucher);
        final String positiveBtnText =  context.getString(R.string.dialog_positive_active_ride_voucher);
        return createTwoButtonsInvertedDialog(context, title, text, negativeBtnText, positiveBtnText, listener, null);
    }

    /**
     * Uses the private nine-argument builder with both labels in all caps. The listener fires from
     * positive_button, the second button, and the first only dismisses.
     */
    public static MaterialDialog createDialogRideVoucherAction(Context context, final View.OnClickListener listener) {
        final String title = context.getString(R.string.dialog_title_ride_voucher);
        final String text = context.getString(R.string.dialog_content_ride_voucher);
        final String negativeBtnText =  context.getString(R.string.dialog_negative_ride_voucher);
        final String positiveBtnText =  context.getString(R.string.dialog_positive_ride_voucher);
        return createTwoButtonsDialog(context,title, text, negativeBtnText, positiveBtnText, null, listener, true, true);
    }

    /**
     * Cancelable inverted planner prompt. listener1 runs from neutral_button and listener2 from
     * positive_button.
     */
    public static MaterialDialog createPlannerDialog(Context context, final View.OnClickListener listener1, final View.OnClickListener listener2) {
        final String negativeBtnText =  context.getString(R.string.dialog_planner_negative_btn);
        final String positiveBtnText =  context.getString(R.string.dialog_planner_positive_btn);
        return createTwoButtonsInvertedDialog(context, true, context.getString(R.string.dialog_planner_title), context.getString(R.string.dialog_planner_text), negativeBtnText, positiveBtnText, listener1, listener2);
    }

    /**
     * sharedCount fills the format placeholder in the shared planner text; for example, 3 is
     * formatted into dialog_planner_shared_text. The first label keeps its case and the second is
     * all caps.
     */
    public static MaterialDialog createSharedPlannerDialog(Context context, int sharedCount, final View.OnClickListener listener1, final View.OnClickListener listener2) {
        final String negativeBtnText =  context.getString(R.string.dialog_planner_negative_btn);
        final String positiveBtnText =  context.getString(R.string.dialog_planner_positive_btn);
        return createTwoButtonsDialog(context, context.getString(R.string.dialog_planner_shared_title), context.getString(R.string.dialog_planner_shared_text, sharedCount), negativeBtnText, positiveBtnText, listener1, listener2, false, true);
    }

    /**
     * Non-cancelable planner prompt titled with the confirmed status string. The caller's text is
     * shown without HTML parsing.
     */
    public static MaterialDialog createConfirmedRidePlannerDialog(Context context, String text, final View.OnClickListener listener1, final View.OnClickListener listener2) {
        final String negativeBtnText =  context.getString(R.string.dialog_planner_negative_btn);
        final String positiveBtnText =  context.getString(R.string.dialog_planner_positive_btn);
        return createTwoButtonsDialog(context, context.getString(R.string.status_confirmed), text, negativeBtnText, positiveBtnText, listener1, listener2, false, true);
    }

    /**
     * Non-cancelable reminder whose title and text come from the caller. Its single button is
     * labelled with the understood string.
     */
    public static MaterialDialog createRememberDialogNcc(Context context, String title, String text, final View.OnClickListener listener) {
        final String btnText =  context.getString(R.string.dialog_planner_understood_btn);
        return createOneButtonDialog(context, title, text, btnText, listener);
    }

    /**
     * Like the confirmed planner dialog, but both labels are all caps and the second button reads
     * as the understood string.
     */
    public static MaterialDialog createRememberRideDialog(Context context, String text, final View.OnClickListener listener1, final View.OnClickListener listener2) {
        final String negativeBtnText =  context.getString(R.string.dialog_planner_negative_btn);
        final String positiveBtnText =  context.getString(R.string.dialog_planner_understood_btn);
        return createTwoButtonsDialog(context, context.getString(R.string.status_confirmed), text, negativeBtnText, positiveBtnText, listener1, listener2, true, true);
    }

    /**
     * Review prompt. listener1 is on the first button (mixed case) and listener2 on the second
     * (all caps).
     */
    public static MaterialDialog createDialogReviewAction(Context context, String title, String text, final View.OnClickListener listener1, final View.OnClickListener listener2) {
        final String negativeBtnText =  context.getString(R.string.dialog_review_negative_btn);
        final String positiveBtnText =  context.getString(R.string.dialog_review_positive_btn);
        return createTwoButtonsDialog(context,title, text, negativeBtnText, positiveBtnText, listener1, listener2, false, true);
    }

    /**
     * Non-cancelable two-button builder with per-button caps control. The title and content are
     * set as plain text with no hiding, and both buttons are always visible with handlers
     * attached.
     */
    private static MaterialDialog createTwoButtonsDialog(Context context,
                                                         final String title,
                                                         final String text,
                                                         final String btn1Text,
                                                         final String btn2Text,
                                                         final View.OnClickListener positiveListener,
                                                         final View.OnClickListener negativeListener,
                                                         final Boolean btn1AllCaps,
                                                         final Boolean btn2AllCaps) {
        final MaterialDialog twoButtonsDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_two_buttons, false)
                .cancelable(false)
                .autoDismiss(true)
                .build();

        if (twoButtonsDialog.getCustomView() != null) {
            View customView = twoButtonsDialog.getCustomView();
            TextView modal_title = customView.findViewById(R.id.title);
            modal_title.setText(title);

            TextView modal_content = customView.findViewById(R.id.content);
            modal_content.setText(text);

            AppCompatButton modal_btn1 = customView.findViewById(R.id.neutral_button);
            // setAllCaps toggles the uppercase transformation of the label; the label text itself
            // stays as given.
            modal_btn1.setAllCaps(btn1AllCaps);
            modal_btn1.setText(btn1Text);
            modal_btn1.setOnClickListener(view -> {
                twoButtonsDialog.dismiss();
                if (positiveListener != null)
                    positiveListener.onClick(view);
            });

            AppCompatButton modal_btn2 = customView.findViewById(R.id.positive_button);
            modal_btn2.setAllCaps(btn2AllCaps);
            modal_btn2.setText(btn2Text);
            // Both buttons dismiss before calling their listener, and either listener may be null.
            modal_btn2.setOnClickListener(view -> {
                twoButtonsDialog.dismiss();
                if (negativeListener != null)
                    negativeListener.onClick(view);
            });
        }
        return twoButtonsDialog;
    }

    /**
     * Both buttons end in listener.onPositive(), so the listener must be non-null. A back or
     * outside cancel calls nothing.
     */
    public static MaterialDialog createPreAuthDialog(Context context, SimpleDialogData simpleDialogData, CustomDialogListener listener) {
        return createTwoButtonsInvertedDialog(context,
                true,
                simpleDialogData.getTitle(),
                simpleDialogData.getMessage(),
                context.getString(R.string.dont_show_this_again),
                context.getString(R.string.ok),
                view -> {
                    // The opt-out is saved before the callback, so the callback already sees the
                    // preference set.
                    PreferencesCodes.setDontShowAgainPreAuthDialog();
                    listener.onPositive();
                    },
                view -> {
                    listener.onPositive();
                }
        );
    }

    /**
     * Uses the library's own action buttons, so the default auto-dismiss closes the dialog on
     * either. The callback runs only on confirm.
     */
    public static MaterialDialog createDeleteFavoriteConfirmationDialog(Context context, MaterialDialog.SingleButtonCallback callback) {
        return new MaterialDialog.Builder(context)
                .content(R.string.dialog_confirm_remove_address)
                .positiveText(R.string.confirm)
                .onPositive(callback)
                .negativeText(R.string.cancel)
                .build();
    }

    /**
     * Cancelable, auto-dismissing shell with nothing bound. The caller fills the no-taxi layout.
     */
    public static MaterialDialog createNoFoundTaxiDialog(AppCompatActivity context) {
        return new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_ride_no_found_taxi, false)
                .cancelable(true)
                .autoDismiss(true)
                .build();
    }

    /**
     * Dismisses unconditionally, with no isShowing check and no exception handling, unlike
     * closeDialog.
     */
    public static void closeDialogsInException(MaterialDialog materialDialog) {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    public static void closeDialog(MaterialDialog materialDialog) {
        try {
            // The isShowing check skips dialogs that are already closed. The catch absorbs errors
            // raised when the owning window is gone, such as after the activity has finished, and
            // logs them instead of crashing.
            if (materialDialog != null && materialDialog.isShowing()) {
                materialDialog.dismiss();
            }
        } catch (WindowManager.BadTokenException | IllegalArgumentException | IllegalStateException e) {
            LogUtils.traceE("CLOSE_DIALOG_LOG", e.getMessage());
        }
    }

    public static void showDialog(MaterialDialog materialDialog) {
        try {
            // Skipping a dialog that is already showing keeps repeated calls from re-showing it.
            // BadTokenException typically arises when the activity window is no longer valid.
            if (materialDialog != null && !materialDialog.isShowing()) {
                materialDialog.show();
            }
        } catch (WindowManager.BadTokenException | IllegalArgumentException | IllegalStateException e) {
            LogUtils.traceE("SHOW_DIALOG_LOG", e.getMessage());
        }
    }

    public static MaterialDialog createProgressDialog(Context context) {
        // Loader overlay. backgroundColor(0) is a fully transparent ARGB color, and with no cancel
        // or auto-dismiss, the caller must close it.
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_loader, false)
                .cancelable(false)
                .autoDismiss(false)
                .backgroundColor(0)
                .build();
        Window window = materialDialog.getWindow();
        // Without a window, the dialog is returned with only the builder styling applied.
        if(null == window) return materialDialog;

        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        // Full width, content-height and centered, with a transparent window background, so only
        // the loader layout is visible.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(drawable);
        WindowManager.LayoutParams windowParams =window.getAttributes();
        if(null == windowParams) return materialDialog;
        // Dims what is behind the dialog by 0.21 on Android's 0-to-1 dim scale. setAttributes is
        // required for the changed params to take effect.
        windowParams.dimAmount = 0.21f;
        window.setAttributes(windowParams);
        View customView = materialDialog.getCustomView();
        if(customView != null){
            // The view two levels above the custom view is the library's container. It is painted
            // transparent as well so no card frame shows, and the null checks avoid a crash before
            // the view is attached.
            if (customView.getParent()!=null && customView.getParent().getParent()!=null) {
                customView.setVisibility(View.VISIBLE);
                View containerView = (View) customView.getParent().getParent();
                containerView.setBackground(drawable);
            }
        }
        return materialDialog;
    }

    /**
     * autoDismiss is off, so each action closes the dialog itself through closeDialog.
     */
    public static MaterialDialog createLogout(Context context, LogInOutListener sslHandshakeListener) {
        return new MaterialDialog.Builder(context)
                .title(R.string.dialog_logout_title)
                .content(R.string.dialog_logout_content)
                .negativeText(R.string.cancel)
                .positiveText(R.string.dialog_logout_exit)
                .autoDismiss(false)
                .cancelable(true)
                .onPositive((dialog, which) -> {
                    // Confirming notifies the listener before closing. A null listener makes
                    // confirm a plain close.
                    if (null != sslHandshakeListener) sslHandshakeListener.loggingOut();
                    closeDialog(dialog);
                })
                .onNegative((dialog, which) -> closeDialog(dialog))
                .build();
    }

    /**
     * Street-number prompt. The address comes from the caller, and confirm returns the entered
     * number through the callback.
     */
    public static MaterialDialog createStreetNumberDialog(Context context, String address, StreetNumberDialogCallback callback) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.custom_dialog_street_number, false)
                .autoDismiss(false)
                .cancelable(true)
                .positiveText(R.string.confirm)
                .onPositive((materialDialog, dialogAction) -> {
                    View dialogCustomView = materialDialog.getCustomView();
                    if (dialogCustomView != null) {
                        EditText dialogStreetNumber = dialogCustomView.findViewById(R.id.dialog_street_number);
                        String input = dialogStreetNumber.getText().toString();
                        // Empty input leaves the dialog open, since autoDismiss is off. Non-empty
                        // input is passed to the callback before the dialog closes, with no
                        // trimming.
                        if (!TextUtils.isEmpty(input)) {
                            callback.getStreetNumber(input);
                            materialDialog.dismiss();
                        }
                    }
                })
                .negativeText(R.string.cancel)
                .onNegative((materialDialog, dialogAction) -> {
                    materialDialog.dismiss();
                })
                .build();

        // The address is bound once after build. The confirm handler looks up the EditText again
        // each time it runs.
        View dialogCustomView = dialog.getCustomView();
        if (dialogCustomView != null) {
            TextView dialogAddress = dialogCustomView.findViewById(R.id.dialog_address);
            dialogAddress.setText(address);
        }

        return dialog;
    }

    /**
     * Receives the street number entered in createStreetNumberDialog, and only when it is
     * non-empty.
     */
    public interface StreetNumberDialogCallback {
        void getStreetNumber(String streetNumber);
    }
}
