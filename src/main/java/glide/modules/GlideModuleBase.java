/*
 * Deprecated marker interface; it declares no members to implement.
 */
package glide.modules;

@Deprecated
public interface GlideModuleBase {}
