/*
 * Holds one shared NavConfig instance, created when the class loads.
 */
package app.ui;

public abstract class ModifierDefaults {
    public static final NavConfig INSTANCE = new NavConfig();
}
