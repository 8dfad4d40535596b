/*
 * Shows the ride price: a price column with an optional struck-through old price and asterisk, a
 * message column, a loading indicator and a detail arrow. All of them are derived on each
 * configure() from a WTPriceInfo pulled through the provider. Colors depend on whether the current
 * fleet is NCC. The layout switches between a full-width centred message and a 70/30 message/price
 * split. The click listener is stored rather than installed, and configure attaches it to the
 * price container only when the arrow is shown.
 */
package it.talvelix.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import it.talvelix.R;
import it.talvelix.models.WTPriceInfo;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.utility.Utils;

public class WTPriceView extends WTComponent implements WTComponent.WTConfigurable {
    private TextView priceLabel;
    private TextView asterisk;
    private TextView priceOldLabel;
    private TextView messageLabel;
    private ImageView arrow;
    private View params;
    private View iconContainer;
    private View divider;
    private View messageContainer;
    private View priceContainer;
    private OnClickListener listener;
    private PriceInfoProvider priceInfoProvider;
    private View progress;

    public WTPriceView(Context context) {
        super(context);
        init(context);
    }

    public WTPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.wt_price_view, this);
        params = findViewById(R.id.price_container);
        priceContainer = findViewById(R.id.price);
        messageContainer = findViewById(R.id.text);
        divider = findViewById(R.id.divider);
        priceLabel = findViewById(R.id.label_price);
        priceOldLabel = findViewById(R.id.label_strike_through);
        // OR-ing the strike-through flag keeps the label's existing paint flags.
        priceOldLabel.setPaintFlags(priceOldLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        asterisk = findViewById(R.id.label_asterisc);
        messageLabel = findViewById(R.id.txt_payment);
        iconContainer = findViewById(R.id.icons_container);
        progress = findViewById(R.id.progress);
        arrow = findViewById(R.id.wt_price_arrow);
    }

    @Override
    public void configure() {
        progress.setVisibility(isLoading() ? VISIBLE : GONE);
        boolean ncc = WTTaxiFleets.isCurrentNcc();
        // NCC fleets get the primary tint with white text; every other fleet gets the accent tint
        // and accent text color.
        ColorStateList tint = ContextCompat.getColorStateList(getContext(), ncc ? R.color.primary : R.color.accent);
        ColorStateList textColor = ContextCompat.getColorStateList(getContext(), ncc ? R.color.white : R.color.accentText);
        params.setBackgroundTintList(tint);
        priceOldLabel.setTextColor(textColor);
        priceLabel.setTextColor(textColor);
        messageLabel.setTextColor(textColor);
        progress.setBackgroundTintList(textColor);
        arrow.setImageTintList(textColor);
        // While loading or on a free fare, the price column is dropped. The arrow is shown only
        // when there is detail, but the icon container's visibility set just below still decides
        // whether it can be seen.
        if (isTariffaLibera() || isLoading()) {
            arrow.setVisibility(hasDetail() ? VISIBLE : GONE);
            showMessageFullWidth();
        } else {
            arrow.setVisibility(VISIBLE);
            showPriceAndMessage();
        }
        // This is false whenever loading. Otherwise, for example, a free fare on a non-NCC fleet
        // with sharing not SHAREABLE_NOT_SELECTED and no listener gives false; changing any one of
        // those conditions gives true.
        boolean showArrow = !isLoading() && (isSharingState(WTPriceInfo.SharingState.SHAREABLE_NOT_SELECTED) || !isTariffaLibera() || ncc || listener != null);
        showHideArrow(showArrow);
        // With no price info both checks are false, so the asterisk is shown.
        showHideAsterisk(!isMaxPrice() && !isFixedPrice());
        // The old price appears when a shared ride is selected, or when the ride cannot be shared
        // and has a discount.
        showHideOldPrice(isSharingState(WTPriceInfo.SharingState.SHAREABLE_SELECTED) || (isSharingState(WTPriceInfo.SharingState.NOT_SHAREABLE_RIDE) && hasDiscount()));
        priceLabel.setText(getPriceText());
        priceOldLabel.setText(getOldPriceText());
        messageLabel.setText(Utils.getFormattedHtml(getMessageText()));
        messageLabel.invalidate();
        messageLabel.requestLayout();
        // When the arrow is hidden the container gets a null listener, so tapping does nothing.
        params.setOnClickListener(showArrow ? listener : null);
    }

    private void setChildHorizontalWeight(View view, float weight) {
        // A zero width with a weight lets the parent LinearLayout split the row; 70 and 30 give
        // the message and price 70% and 30% of the width.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
    }

    private void showMessageFullWidth() {
        // Only the message weight is changed here because the price container is GONE, so the
        // message takes the whole row.
        setChildHorizontalWeight(messageContainer, 100f);
        messageLabel.setGravity(Gravity.CENTER_HORIZONTAL);
        messageBias(0.5f);
        divider.setVisibility(GONE);
        priceContainer.setVisibility(GONE);
    }

    private void showPriceAndMessage() {
        setChildHorizontalWeight(messageContainer, 70);
        setChildHorizontalWeight(priceContainer, 30);
        messageBias(0.0f);
        messageLabel.setGravity(Gravity.START);
        priceContainer.setVisibility(VISIBLE);
        divider.setVisibility(VISIBLE);
    }

    private void messageBias(float bias) {
        // The cast requires the label's parent to be a ConstraintLayout. A bias of 0.5 centres the
        // label and 0.0 pins it to the start.
        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) messageLabel.getLayoutParams();
        p.horizontalBias = bias;
        messageLabel.setLayoutParams(p);
    }

    /**
     * Each helper below asks the provider again and treats a missing provider or null info as
     * false, "-" or "".
     */
    private WTPriceInfo getPriceInfo() {
        return priceInfoProvider != null ? priceInfoProvider.getPriceInfo() : null;
    }

    private boolean isLoading() {
        return getPriceInfo() != null && getPriceInfo().isLoading();
    }

    private boolean isMaxPrice() {
        return getPriceInfo() != null && getPriceInfo().isMaxPrice();
    }

    private boolean isSharingState(WTPriceInfo.SharingState sharingState) {
        return getPriceInfo() != null && getPriceInfo().getSharingState() == sharingState;
    }

    private boolean isFixedPrice() {
        return getPriceInfo() != null && getPriceInfo().isFixedPrice();
    }

    private boolean isInApp() {
        return getPriceInfo() != null && getPriceInfo().isInApp();
    }

    private boolean isRideVoucher() {
        return getPriceInfo() != null && getPriceInfo().isRideVoucher();
    }

    private boolean hasDetail() {
        return getPriceInfo() != null && getPriceInfo().hasDetail();
    }

    private boolean isTariffaLibera() {
        return getPriceInfo() != null && getPriceInfo().isTariffaLibera();
    }

    private boolean hasDiscount() {
        return getPriceInfo() != null && getPriceInfo().hasDiscount();
    }

    private String getPriceText() {
        return getPriceInfo() != null ? getPriceInfo().getPriceText() : "-";
    }

    private String getOldPriceText() {
        return getPriceInfo() != null ? getPriceInfo().getOldPriceText() : "-";
    }

    private String getMessageText() {
        return getPriceInfo() != null ? getPriceInfo().getMessage() : "";
    }

    private void showHideAsterisk(boolean show) {
        asterisk.setVisibility(show ? VISIBLE : GONE);
    }

    private void showHideArrow(boolean show) {
        // INVISIBLE rather than GONE keeps the icon's space, so the row width does not jump when
        // the arrow toggles.
        iconContainer.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setPriceInfoProvider(PriceInfoProvider priceInfoProvider) {
        this.priceInfoProvider = priceInfoProvider;
    }

    /**
     * The listener is only stored, not passed to the parent view, so it takes effect on the price
     * container at the next configure call.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    private void showHideOldPrice(boolean show) {
        priceOldLabel.setVisibility(show ? VISIBLE : GONE);
    }
}
