// The application's generated Hilt injector entry point; the application injects no fields, so it declares no method.
package app.di;

public interface AppEntryPoint {
}
