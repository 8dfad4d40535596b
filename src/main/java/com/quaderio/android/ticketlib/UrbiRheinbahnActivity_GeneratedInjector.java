/*
 * Hilt entry point installed in the activity component; the component implements it and calls
 * injectUrbiRheinbahnActivity to fill the activity's injected fields.
 */
package com.quaderio.android.ticketlib;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UrbiRheinbahnActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UrbiRheinbahnActivity_GeneratedInjector {
  void injectUrbiRheinbahnActivity(UrbiRheinbahnActivity urbiRheinbahnActivity);
}
