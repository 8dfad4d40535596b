/*
 * Models one row of a payment method list: either a real method type, with an optional name, card
 * type and id, or a decoration row (header, warning, info, footer) of type NONE that carries a
 * reserved id. Every constructor chains down to the type-only one, which enables the row and
 * derives the menu and selectable flags from the type; the decoration factories then force
 * selectable off. The icon and label getters map the type to drawable and string resource ids,
 * with a generic fallback for types that have no case.
 */
package it.talvelix.models;

import it.talvelix.R;
import it.talvelix.models.enums.PaymentCardTypeEnum;
import it.talvelix.models.enums.PaymentMethodTypeEnum;
import it.talvelix.utility.Utils;

public class PaymentMethod {

    /**
     * These reserved ids mark rows that are not payment methods, and hasId returns true for them.
     */
    public final static String HEADER_ID = "HEADER_ID";
    public final static String INFO_ID = "INFO_ID";
    public final static String WARNING_ID = "WARNING_ID";
    public final static String FOOTER_ID = "FOOTER_ID";

    private PaymentMethodTypeEnum type;
    private PaymentCardTypeEnum cardType;
    private boolean enabled;
    private String name;
    private boolean selectable;
    private boolean menu;
    private String id;

    public PaymentMethod(PaymentMethodTypeEnum type, PaymentCardTypeEnum cardType) {
        this(type);
        this.cardType = cardType;
    }

    public PaymentMethod(String name, PaymentMethodTypeEnum type) {
        this(type);
        this.name = name;
    }

    /**
     * Every constructor passes through here, so each row starts enabled and gets its flags from
     * the type given at construction; setType later does not recompute menu or selectable. The
     * type must not be null, because a switch on a null enum throws NullPointerException.
     */
    public PaymentMethod(PaymentMethodTypeEnum type) {
        this.type = type;
        this.enabled = true;
        setMenu();
        setSelectable();
    }

    public PaymentMethod(String name, PaymentMethodTypeEnum type, String id) {
        this(name, type);
        this.id = id;
    }

    public PaymentMethod(String name, PaymentMethodTypeEnum type, PaymentCardTypeEnum cardType, String id) {
        this(name, type, id);
        this.cardType = cardType;
    }

    public static PaymentMethod header(String name) {
        PaymentMethod paymentMethodInfo = new PaymentMethod(name, PaymentMethodTypeEnum.NONE, HEADER_ID);
        // NONE falls into the default branch of setSelectable, which gives true, so each
        // decoration factory overrides it to false.
        paymentMethodInfo.selectable = false;
        return paymentMethodInfo;
    }

    public static PaymentMethod warning(String name) {
        PaymentMethod paymentMethodInfo = new PaymentMethod(name, PaymentMethodTypeEnum.NONE, WARNING_ID);
        paymentMethodInfo.selectable = false;
        return paymentMethodInfo;
    }

    public static PaymentMethod info(String name) {
        PaymentMethod paymentMethodInfo = new PaymentMethod(name, PaymentMethodTypeEnum.NONE, INFO_ID);
        paymentMethodInfo.selectable = false;
        return paymentMethodInfo;
    }

    public static PaymentMethod footer() {
        // The footer has a null name, so isComplete returns false for it.
        PaymentMethod paymentMethodInfo = new PaymentMethod(null, PaymentMethodTypeEnum.NONE, FOOTER_ID);
        paymentMethodInfo.selectable = false;
        return paymentMethodInfo;
    }

    private void setMenu() {
        // Types without a case here, such as NONE, WALLET_DISABILITY and VDCPAY, keep the default
        // false for menu.
        switch (type) {
            case GOOGLE_PAY:
            case CREDIT_CARD:
            case PAYPAL:
            case SATISPAY:
            case MAAS_4_ITALY:
            case SUBSCRIBER_TT:
                this.menu = true;
                break;

            case ON_BOARD:
            case WALLET:
            case PAYMENT_ADDRESS:
            case SUBSCRIBER:
                this.menu = false;
                break;
        }
    }

    private void setSelectable() {
        switch (type) {
            // PAYMENT_ADDRESS is the only type that is unselectable by type; rows become
            // unselectable otherwise only through the factories or setSelectable.
            case PAYMENT_ADDRESS:
                this.selectable = false;
                break;
            default:
                this.selectable = true;
                break;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PaymentMethodTypeEnum getType() {
        return type;
    }

    public void setType(PaymentMethodTypeEnum type) {
        this.type = type;
    }

    public PaymentCardTypeEnum getCardType() {
        return cardType;
    }

    public void setCardType(PaymentCardTypeEnum cardType) {
        this.cardType = cardType;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * A row counts as complete when its name passes Utils.isFieldValid, whatever its type.
     */
    public boolean isComplete() {
        return Utils.isFieldValid(name);
    }

    public boolean hasMenu() {
        return menu;
    }

    public boolean hasId() {
        return Utils.isFieldValid(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The dark variant has its own icon only for GOOGLE_PAY and CREDIT_CARD; every other type gets
     * the generic icon.
     */
    public int getIntResourceIconDark() {
        switch (type) {

            case GOOGLE_PAY:
                return R.drawable.ic_icon_google_pay;

            case CREDIT_CARD:
                return R.drawable.ic_credit_card_dark;

            default:
                return R.drawable.ic_payment_method;
        }
    }

    public int getIntResourceIcon() {
        switch (type) {

            case ON_BOARD:
                return R.drawable.ic_taxi;

            case WALLET:
            // Both wallet types share the app logo icon.
            case WALLET_DISABILITY:
                return R.drawable.icon_logo;

            case SUBSCRIBER:
                return R.drawable.icon_business;

            case GOOGLE_PAY:
                return R.drawable.ic_icon_google_pay_onboarding;

            case CREDIT_CARD:
                return R.drawable.ic_icon_ic_credit_card;

            case PAYPAL:
                return R.drawable.ic_paypal;

            case SATISPAY:
                return R.drawable.ic_satispay;

            case MAAS_4_ITALY:
                return R.drawable.maasdesign_ic_maas4italy_wallet;

            case SUBSCRIBER_TT:
                return R.drawable.ic_subscription;

            case VDCPAY:
                return R.drawable.ic_icon_vdc_pay;

            default:
                return R.drawable.ic_payment_method;
        }
    }

    /**
     * Types without a case here, for example SUBSCRIBER, WALLET_DISABILITY and NONE, get the
     * generic payment label.
     */
    public int getIntAliasName() {
        switch (type) {

            case ON_BOARD:
                return R.string.pay_on_board;

            case WALLET:
                return R.string.cta_pay_avail_credit_txt;

            case GOOGLE_PAY:
                return R.string.payment_label_google_pay;

            case PAYPAL:
                return R.string.payment_label_paypal;

            case SATISPAY:
                return R.string.payment_label_satispay;

            case CREDIT_CARD:
                return R.string.payment_label_credit_card;

            case SUBSCRIBER_TT:
                return R.string.subscription_label;

            case MAAS_4_ITALY:
                return R.string.payment_label_maas_4_italy;

            case VDCPAY:
                return R.string.vdc_pay_label;

            default:
                return R.string.payment;
        }
    }

}
