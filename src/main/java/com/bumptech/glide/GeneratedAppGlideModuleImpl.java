/*
 * Hands Glide's setup calls straight on to a GlideAppModule created once in the constructor, so
 * that module's options and components are what Glide applies. It also gives Glide a factory that
 * builds GlideRequests as request managers.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import it.talvelix.utility.GlideAppModule;
import java.util.Collections;
import java.util.Set;

/**
 * Glide's annotation processor's output for the app's {@link GlideAppModule}: Glide finds it by
 * name at start and takes its request managers from {@link GeneratedRequestManagerFactory}.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideAppModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new GlideAppModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  /**
   * Whether modules declared in the manifest are also read is left to the wrapped module.
   */
  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  /**
   * An empty set, so no other module is excluded.
   */
  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  /**
   * Each call builds a new factory, and that factory creates GlideRequests objects for each
   * lifecycle it is given.
   */
  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
