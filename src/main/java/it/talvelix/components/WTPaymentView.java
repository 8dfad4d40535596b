/*
 * Shows the chosen payment method as text, an icon and an optional text colour. All three are read
 * from an optional provider each time configure() runs. Without a provider the text is empty and a
 * generic payment icon is used. Click listeners go to the inner container.
 */
package it.talvelix.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.talvelix.R;

public class WTPaymentView extends WTComponent implements WTComponent.WTConfigurable {

    private TextView paymentTv;
    private ImageView paymentIcon;
    private View container;

    private PaymentProvider paymentProvider = null;

    public WTPaymentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WTPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTPaymentView(Context context) {
        super(context);
        init(context);
    }

    private void init(@NonNull Context context) {
        inflate(context, R.layout.wt_payment_view, this);
        container = findViewById(R.id.estimation_payment);
        paymentTv = findViewById(R.id.txt_payment);
        paymentIcon = findViewById(R.id.icon_payment);
    }

    private String getPaymentInfo() {
        return paymentProvider != null ? paymentProvider.getPaymentInfo() : "";
    }

    private int getPaymentIcon() {
        return paymentProvider != null ? paymentProvider.getPaymentIcon() : R.drawable.ic_payment_method;
    }

    /**
     * Returns Integer so that null can mean "leave the text colour as it is"; with no provider it
     * is always null.
     */
    private Integer getPaymentColor() {
        return paymentProvider != null ? paymentProvider.getPaymentColor() : null;
    }

    @Override
    public void configure() {
        paymentTv.setText(getPaymentInfo());
        paymentIcon.setImageResource(getPaymentIcon());

        Integer color = getPaymentColor();
        // The colour is only ever set, never reset, so a colour applied earlier stays if the
        // provider later returns null.
        if (color != null) paymentTv.setTextColor(color);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        container.setOnClickListener(l);
    }

    public void setPaymentProvider(PaymentProvider paymentProvider) {
        this.paymentProvider = paymentProvider;
    }
}
