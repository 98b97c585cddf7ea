// The launcher activity's generated Hilt injector entry point; it injects no fields, so it declares no method.
package app.launcher;

public interface LauncherEntryPoint {
}
