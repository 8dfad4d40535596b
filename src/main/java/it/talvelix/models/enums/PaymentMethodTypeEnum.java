package it.talvelix.models.enums;

import it.talvelix.models.EAPayments;
import it.talvelix.models.EAUser;
import it.talvelix.utility.Utils;

import java.io.Serializable;

/**
 * Wire values match the constant names, and lookup ignores case.
 */
public enum PaymentMethodTypeEnum implements Serializable {
    NONE("NONE"),
    ON_BOARD("ON_BOARD"),
    WALLET("WALLET"),
    WALLET_DISABILITY("WALLET_DISABILITY"),
    CREDIT_CARD("CREDIT_CARD"),
    PAYPAL("PAYPAL"),
    BPAY("BPAY"),
    BIZ("BIZ"),
    SATISPAY("SATISPAY"),
    PAYMENT_ADDRESS("PAYMENT_ADDRESS"),
    SUBSCRIBER("SUBSCRIBER"),
    VDCPAY("VDCPAY"),
    GOOGLE_PAY("GOOGLE_PAY"),
    MAAS_4_ITALY("MAAS_4_ITALY"),
    SUBSCRIBER_TT("SUBSCRIBER_TT");

    private final String value;

    /**
     * Instantiates a new payment method type enum.
     *
     * @param value the value
     */
    private PaymentMethodTypeEnum(String value){this.value=value;}

    /**
     * Gets the right enum related to the given value.
     *
     * @param value The value of one of the enums (obviously).
     * @return The enum related to the given value.
     */
    public static PaymentMethodTypeEnum toEnum(String value) {
        // Empty, invalid and unknown values fall back to what is currently available (ON_BOARD or
        // NONE), not to a fixed constant.
        if(!Utils.isFieldValid(value)){
            return getMainDefaultPaymentMethod();
        }
        for(PaymentMethodTypeEnum status : PaymentMethodTypeEnum.values()){
            if(status.getValue().equalsIgnoreCase(value)) return status;
        }
        return getMainDefaultPaymentMethod();
    }

    /**
     * Gets the default payment type from user model.
     *
     * @return The enum related to the first payment type.
     */
    public static PaymentMethodTypeEnum getDefaultPaymentMethod(){
        EAUser user = EAUser.getInstance();
        if(user != null) {

            if (user.isCreditCardSet()) {
                return CREDIT_CARD;
            } else if (user.isPayPalSet()) {
                return PAYPAL;
            } else if (user.isSatispaySet()) {
                return SATISPAY;
            } else if (user.isSubscriberTTSet()) {
                return SUBSCRIBER_TT;
            }
        }
        return getMainDefaultPaymentMethod();
    }

    /**
     * Gets the default main payment type from the available payment methods.
     *
     * @return The enum related to the main payment type.
     */
    public static PaymentMethodTypeEnum getMainDefaultPaymentMethod(){
        return EAPayments.getAvailableMethods().getOnBoard() ? PaymentMethodTypeEnum.ON_BOARD : PaymentMethodTypeEnum.NONE;
    }

    /**
     * Gets the value related to the enum.
     *
     * @return The value related to the enum (obviously).
     */
    public String getValue(){
        return value;
    }

    /**
     * Gets if the enum is related to google pay.
     *
     * @return The flag related to the google pay payment type.
     */
    public Boolean isGooglePay(){
        return this == GOOGLE_PAY;
    }

    /**
     * Gets if the enum is related to subscriber TT.
     *
     * @return The flag related to the subscriber TT payment type.
     */
    public Boolean isSubscriberTT(){
        return this == SUBSCRIBER_TT;
    }

    @Override
    public String toString() {
        return getValue().toUpperCase();
    }
}
