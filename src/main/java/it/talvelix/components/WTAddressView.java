/*
 * Shows an address, or a hint when there is none, in a field whose background and trailing info
 * icon reflect the address state. The host sets an AddressProvider, an optional AddressValidator
 * and a touch callback, then calls configure or reset. That call pulls the address, writes its
 * formatted text through setContent and setText, and maps it to an AddressState that manageState
 * turns into a background and icon. The touch listener is attached only while the info icon is
 * shown, and it runs the callback when the lifted finger lands inside the icon's bounds.
 */
package it.talvelix.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.talvelix.R;
import it.talvelix.interfaces.WTFunction;
import it.talvelix.models.EAAddress;

public class WTAddressView extends WTComponent implements WTComponent.WTConfigurable {

    /**
     * Each state pairs a background with icon visibility: the VALID pair uses the address
     * background, the TO_CONFIRM pair uses the pickup point background, and each _WITH_INFO
     * variant also shows the info icon.
     */
    enum AddressState {
        VALID, VALID_WITH_INFO, TO_CONFIRM, TO_CONFIRM_WITH_INFO
    }

    private Drawable pickupPointBackground;
    private Drawable addressBackground;
    private Drawable infoIcon;
    private int textColorText;
    private int hintColorText;

    private RelativeLayout addressContainer;
    private ImageView imageView;

    private TextView contentView;
    private String content;
    private String hint;
    private boolean ignoreState = false;
    private AddressProvider addressProvider;
    private AddressValidator addressValidator;
    private WTFunction onTouchFunction;

    public WTAddressView(Context context) {
        super(context);
        init(context);
    }

    public WTAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initAttributes(context, attrs);
    }

    public WTAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initAttributes(context, attrs);
    }

    /**
     * Loads the layout and resources once, then applies the VALID look, so a view built from code
     * alone starts with the address background and no info icon.
     */
    private void init(Context context) {

        inflate(context, R.layout.wt_address_view, this);
        addressContainer = (RelativeLayout) findViewById(R.id.text_address_container);
        contentView = (TextView) findViewById(R.id.content);
        imageView = (ImageView) findViewById(R.id.icon);

        textColorText = context.getResources().getColor(R.color.dark_text);
        hintColorText = context.getResources().getColor(R.color.black_54);

        pickupPointBackground = context.getResources().getDrawable(R.drawable.background_pickup_point);
        addressBackground = context.getResources().getDrawable(R.drawable.background_address);
        infoIcon = context.getResources().getDrawable(R.drawable.ic_info_24dp);

        setAsUserConfirmed();
        hideInfoIcon();
    }

    /**
     * Reads the styleable by index: 3 is the content, 0 the hint, 1 the icon (pin drawable by
     * default) and 2 ignoreState (false by default); the values are copied out before recycle.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WTAddressView, 0, 0);

        String content = a.getString(3);
        String hint = a.getString(0);
        int icon = a.getResourceId(1, R.drawable.ic_pin_dark_svg);

        boolean ignoreState = a.getBoolean(2, false);

        a.recycle();

        // The hint is stored before the content, so the last setText call shows the content when
        // present and otherwise the hint.
        setIgnoreState(ignoreState);
        setHint(hint);
        setContent(content);
        setIcon(icon);

    }

    private void textAsContent() {

        contentView.setTextColor(textColorText);
    }

    private void textAsHint() {

        contentView.setTextColor(hintColorText);

    }


    /**
     * Null and empty content both count as missing, so the hint is shown instead in the hint color
     * and the text color tells the two apart.
     */
    private void setText() {

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            textAsContent();
        } else {
            contentView.setText(hint);
            textAsHint();
        }
    }

    private void setIgnoreState(boolean ignoreState) {
        this.ignoreState = ignoreState;
    }

    private void setContent(String content) {
        this.content = content;
        setText();
    }

    private void setHint(String hint) {
        this.hint = hint;
        setText();
    }

    private void setIcon(int icon) {

        imageView.setImageResource(icon);
    }

    private void setAsAutoConfirmed() {

        addressContainer.setBackground(pickupPointBackground);

    }

    private void setAsUserConfirmed() {

        addressContainer.setBackground(addressBackground);
    }


    private void showInfoIcon() {

        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, infoIcon, null);
        setOnTouchListener(listener);
    }

    private void hideInfoIcon() {

        contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setOnTouchListener(null);
    }

    public void setOnTouchFunction(WTFunction wtFunction) {

        this.onTouchFunction = wtFunction;
    }

    public void reset() {

        configure();
    }

    @Override
    public void configure() {

        EAAddress address = getAddress();
        setAddress(address);

        AddressState stateState = AddressState.VALID;

        // The info look needs a non-null address, ignoreState off, and either a pickup point or
        // alternatives. For example, a confirmed pickup point gives VALID_WITH_INFO, an
        // unconfirmed one gives TO_CONFIRM_WITH_INFO, and a plain address or null stays VALID.
        if (address != null && !ignoreState && (address.isPickupPoint() || address.hasAlternatives())) {

            stateState = address.isConfirmedByUser() ? AddressState.VALID_WITH_INFO : AddressState.TO_CONFIRM_WITH_INFO;
        }


        manageState(stateState);
    }

    private void manageState(AddressState state) {

        switch (state) {
            case VALID:
                setAsUserConfirmed();
                hideInfoIcon();
                break;

            case VALID_WITH_INFO:
                setAsUserConfirmed();
                showInfoIcon();
                break;

            case TO_CONFIRM:
                setAsAutoConfirmed();
                hideInfoIcon();
                break;

            case TO_CONFIRM_WITH_INFO:
                setAsAutoConfirmed();
                showInfoIcon();
                break;
        }

    }

    /**
     * Returns null while no provider is set, and configure then shows the hint with the VALID
     * look.
     */
    public EAAddress getAddress() {

        return  addressProvider != null ? addressProvider.getAddress() : null;
    }

    private void setAddress(EAAddress address) {

        if (address != null) {
            setContent(address.getFormattedAddress());
        } else {
            setContent(null);
        }
    }

    public boolean isValid() {

        return addressValidator != null && addressValidator.isValid();
    }

    /**
     * Consumes ACTION_DOWN only when the view is not clickable; keeping the gesture is what lets
     * the later ACTION_UP reach this listener.
     */
    private final OnTouchListener listener = new OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() != MotionEvent.ACTION_UP) {
                return event.getAction() == MotionEvent.ACTION_DOWN && !v.isClickable();
            }

            int x = (int) event.getX();
            int y = (int) event.getY();

            final Rect iconBounds = infoIcon.getBounds();

            // x becomes the distance from the right edge minus 40, and the 40 is added back if
            // that is not positive: for width 300 and a touch at 280, 300 - 320 = -20 becomes 20.
            // y drops by 40 unless that is not positive, in which case the raw y is kept: 50 gives
            // 10, while 30 stays 30.
            x = getWidth() - (x + 40);
            x = x > 0 ? x : x + 40;

            y = y - 40;
            y = y > 0 ? y : (int) event.getY();


            // setCompoundDrawablesWithIntrinsicBounds placed the icon at 0,0 with its intrinsic
            // size, so the shifted point is compared against a rectangle that starts at the
            // origin.
            if (iconBounds.contains(x, y) && onTouchFunction != null) {

                onTouchFunction.execute();
                return true;
            }

            return false;
        }
    };

    public void setAddressProvider(AddressProvider addressProvider) {

        this.addressProvider = addressProvider;
    }

    public void setAddressValidator(AddressValidator addressValidator) {
        this.addressValidator = addressValidator;
    }


}
