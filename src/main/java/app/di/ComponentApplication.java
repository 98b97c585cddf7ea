package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import lambdas.ComponentSupplierLambda;

/**
 * Subclasses get a single component manager; generatedComponent() and onCreate both go through the
 * same instance.
 */
public abstract class ComponentApplication extends Application
    implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplierLambda(this, 8));

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * 首次启动时生成应用组件
   */
  @Override
  public void onCreate() {
    // The flag ensures this path calls componentManager.generatedComponent() at most once, and
    // always before super.onCreate().
    if (!injected) {
      injected = true;
      // the component has nothing to inject, so only creating it is left
      componentManager.generatedComponent();
    }
    super.onCreate();
  }
}
