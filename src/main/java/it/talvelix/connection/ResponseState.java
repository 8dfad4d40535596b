/*
 * Lists the four response states, each carrying the text that server values are matched against
 * and that toString returns.
 */
package it.talvelix.connection;

import android.text.TextUtils;

public enum ResponseState {
    OK ("OK"),
    SUCCESS ("SUCCESS"),
    ERROR ("ERROR"),
    FAIL ("FAIL");

    private final String text;

    private ResponseState(final String text) {
        this.text = text;
    }

    /*
     * Metodo toEnum()
     *Si ricorda che values() ritorna un array contenente tutti i valori dell'enum, in ordine.
     */
    public static ResponseState toEnum (String pvalue) {
        // Null or empty input yields ERROR instead of null, so callers always get a state back.
        if (TextUtils.isEmpty(pvalue)) {
            return ERROR;
        }
        ResponseState[] lre = values();
        for (ResponseState re : lre) {
            // The match is on the stored text, ignoring case. For example, "success" gives
            // SUCCESS, while an unknown value such as "pending" falls through to ERROR.
            if (re.toString().equalsIgnoreCase(pvalue)) {
                return re;
            }
        }
        return ERROR;
    }

	/*
	 * Metodo isError
	 */
    public static boolean isError(ResponseState re) {
        // Only ERROR and FAIL count as errors. OK and SUCCESS do not.
        return re == ResponseState.ERROR || re == ResponseState.FAIL;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
