/*
 * Empty app-level Glide module; @GlideModule registers it with Glide.
 */
package it.talvelix.utility;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideAppModule extends AppGlideModule {
}
