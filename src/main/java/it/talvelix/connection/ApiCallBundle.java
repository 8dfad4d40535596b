/*
 * Mutable holder for the settings of one API call: URL, body, token, verb and four flags for
 * asynchronous dispatch, retries, authentication and whether a request entity is needed.
 * BasicJsonHandler keeps one through setApiCallBundle, so a call's settings can be read back from
 * its handler.
 */
package it.talvelix.connection;

public class ApiCallBundle {

    private String url;
    private String body;
    private String token;
    private String verb;
    /**
     * Both defaults hold only for the no-argument constructor: calls are asynchronous and not
     * retried until the setters change them. The full constructor overwrites every field, these
     * two included.
     */
    private boolean aSync = true;
    private boolean retries = false;
    private boolean authenticated;
    private boolean httpEntityRequired;

    /**
     * Leaves url, body, token and verb null and the other two flags false, so each one needed must
     * be set before use.
     */
    public ApiCallBundle() {
    }

    public ApiCallBundle(String url, String body, String token, String verb, boolean aSync, boolean retries, boolean authenticated, boolean httpEntityRequired) {
        this.url = url;
        this.body = body;
        this.token = token;
        this.verb = verb;
        this.aSync = aSync;
        this.retries = retries;
        this.authenticated = authenticated;
        this.httpEntityRequired = httpEntityRequired;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVerb() {
        return verb;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public boolean isaSync() {
        return aSync;
    }

    public void setaSync(boolean aSync) {
        this.aSync = aSync;
    }

    public boolean isRetries() {
        return retries;
    }

    public void setRetries(boolean retries) {
        this.retries = retries;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isHttpEntityRequired() {
        return httpEntityRequired;
    }

    public void setHttpEntityRequired(boolean httpEntityRequired) {
        this.httpEntityRequired = httpEntityRequired;
    }
}
