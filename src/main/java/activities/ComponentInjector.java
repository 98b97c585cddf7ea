// An activity's generated Hilt injector entry point; the activity injects no fields, so it declares no method.
package activities;

public interface ComponentInjector {
}
