package it.talvelix.models.enums;

/** The payment types a ride request names in its "payment_type". */
public enum PaymentMethodsEnum {
    PAY_CASH("PAY_CASH"),
    PAYPAL("PAYPAL"),
    CREDIT_CARD("CREDIT_CARD");

    private final String value;

    PaymentMethodsEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
