/*
 * Callback contract for an address form: the implementer receives text views, an edit field and
 * buttons, saves an EAAddress with a user-confirmation flag, and is told whether an error
 * occurred.
 */
package it.talvelix.utility;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import it.talvelix.models.EAAddress;

public interface GoogleWebServicesListener {

    void setAddressField (TextView tv);

    void setStreetNumberField(AppCompatEditText et);

    void saveAddress(EAAddress address, boolean userConfirm);

    void setConfirmButton(Button b);

    void setCloseButton(Button b);

    void manageError(boolean error);

    void setTitle(TextView tv);
}
