package com.quaderio.android.model.entity.price;

/**
 * Gson-mapped daily price entry of Prices; its JSON has the fields of a moving entry (amount in
 * hundredths, unit, fixed, offer, customUnit).
 */
public class Daily extends Moving {
}
