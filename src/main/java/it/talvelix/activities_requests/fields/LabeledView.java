package it.talvelix.activities_requests.fields;

import com.google.gson.JsonElement;

/**
 * A form field built at run time from a server field definition: it shows a label, tells whether
 * its value is acceptable and gives that value as JSON for the request.
 */
public interface LabeledView {

    void setLabel(String label);

    boolean isValid();

    JsonElement getValueAsJson();
}
