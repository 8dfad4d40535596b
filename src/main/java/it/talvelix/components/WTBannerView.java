/*
 * Displays a banner with an optional icon on a backgrounded container, a title, body text and up
 * to two buttons. XML attributes fill the icon, body, positive label, icon background and icon
 * visibility. The title, negative button and click listeners come only through the public setters,
 * which act on child views found once in init.
 */
package it.talvelix.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.talvelix.R;

public class WTBannerView extends LinearLayout {

    private ImageView imageView;
    private TextView titleView;
    private TextView textView;
    private Button positiveButton;
    private Button negativeButton;
    private FrameLayout iconContainer;

    public WTBannerView(Context context) {
        super(context);
        init(context);
    }

    public WTBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initAttributes(context, attrs);
    }

    public WTBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initAttributes(context, attrs);
    }

    private void init(Context context) {

        inflate(context, R.layout.wt_banner_view, this);

        titleView = (TextView) findViewById(R.id.title_banner);
        textView = (TextView) findViewById(R.id.text_banner);
        positiveButton = (Button) findViewById(R.id.button_positive_banner);
        negativeButton = (Button) findViewById(R.id.button_negative_banner);
        imageView = (ImageView) findViewById(R.id.icon_banner);
        iconContainer = (FrameLayout) findViewById(R.id.icon_container);
    }

    /**
     * Reads the styleable by index: 2 is the body text, 1 the positive label, 3 the icon (location
     * disabled by default), 0 the icon background (yellow circle by default) and 4 icon visibility
     * (shown by default). Values are copied out before recycle, so the setters below can run
     * afterwards.
     */
    private void initAttributes(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WTBannerView, 0, 0);
        String text = a.getString(2);
        String positiveText = a.getString(1);
        int icon = a.getResourceId(3, R.drawable.ic_location_disabled_24dp);
        int backgroundIcon = a.getResourceId(0, R.drawable.background_circle_yellow);

        boolean showIcon = a.getBoolean(4, true);

        a.recycle();

        showHideIcon(showIcon);

        setIcon(icon);
        setContent(text);
        setPositiveButtonText(positiveText);
        setBackgroundIcon(backgroundIcon);
    }

    public void setContent(String content) {
        textView.setText(content);
    }

    /**
     * Null or empty text hides the button with GONE so it frees its space. Otherwise the label is
     * upper-cased with the default locale, so "retry" shows as "RETRY". setNegativeButtonText
     * follows the same rule.
     */
    public void setPositiveButtonText(String buttonText) {

        if (TextUtils.isEmpty(buttonText)) {
            positiveButton.setVisibility(GONE);

        } else {
            positiveButton.setVisibility(VISIBLE);
            positiveButton.setText(buttonText.toUpperCase());
        }
    }

    public void setNegativeButtonText(String buttonText) {

        if (TextUtils.isEmpty(buttonText)) {
            negativeButton.setVisibility(GONE);

        } else {
            negativeButton.setVisibility(VISIBLE);
            negativeButton.setText(buttonText.toUpperCase());
        }
    }

    /**
     * A null or empty title removes the title view from the layout rather than leaving a blank
     * line, and the title keeps its case, unlike the button labels.
     */
    public void setTitle(String title) {

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);

        } else {

            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }

    }

    private void showHideIcon(boolean showIcon) {

        if (showIcon) {
            showIcon();
        } else {
            hideIcon();
        }
    }

    public void setIcon(int icon) {

        imageView.setImageResource(icon);
    }

    /**
     * Visibility and background act on the container around the image, so hiding it removes the
     * image and its background together.
     */
    public void hideIcon() {

        iconContainer.setVisibility(GONE);
    }

    public void showIcon() {

        iconContainer.setVisibility(VISIBLE);
    }

    public void setBackgroundIcon(int drawable) {

        iconContainer.setBackgroundResource(drawable);
    }

    public void setOnClickPositiveButtonListener(OnClickListener onClickListener) {

        positiveButton.setOnClickListener(onClickListener);
    }

    public void setOnClickNegativeButtonListener(OnClickListener onClickListener) {

        negativeButton.setOnClickListener(onClickListener);
    }
}
