/*
 * Serializable pair of cleanliness grades, inside and outside, which Vehicle fills with Gson from
 * the "conditions" JSON object.
 */
package com.quaderio.android.model.entity.vehicle;

import java.io.Serializable;

public class Conditions implements Serializable {
    public CleanLevel internal;
    public CleanLevel external;

    public CleanLevel getInternal() {return internal;}

    public void setInternal(CleanLevel internal) {this.internal = internal;}

    public CleanLevel getExternal() {return external;}

    public void setExternal(CleanLevel external) {this.external = external;}
}
