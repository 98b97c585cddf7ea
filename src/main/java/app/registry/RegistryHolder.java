/*
 * Exposes one shared MapRegistry, created when this class is initialised.
 */
package app.registry;

public abstract class RegistryHolder {
  
  public static final MapRegistry DEFAULTS = new MapRegistry();
}
