/*
 * Holds a ticket header name together with a flag for whether an open-URL action is shown. The
 * constructor sets both values, and the setters can change them later without any checks.
 */
package com.quaderio.android.model.shop.ticket;

public class TicketHeader {
    private String name;
    private boolean showOpenUrl;

    public TicketHeader(String name, boolean showOpenUrl) {
        this.name = name;
        this.showOpenUrl = showOpenUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowOpenUrl() {
        return showOpenUrl;
    }

    public void setShowOpenUrl(boolean showOpenUrl) {
        this.showOpenUrl = showOpenUrl;
    }
}
