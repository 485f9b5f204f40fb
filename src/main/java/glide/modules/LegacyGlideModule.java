/*
 * Module type that combines ComponentRegistrar with GlideModuleBase.
 */
package glide.modules;

@Deprecated
public interface LegacyGlideModule extends ComponentRegistrar, GlideModuleBase {}
