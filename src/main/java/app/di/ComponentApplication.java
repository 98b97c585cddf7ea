package app.di;

import android.app.Application;

import lambdas.ComponentSupplierLambda;

/**
 * Subclasses get a single component manager; a() and onCreate both go through the same instance.
 */
public abstract class ComponentApplication extends Application
    implements y2.b {
  public final w2.h_2 componentManager =
      new w2.h_2(
          new ComponentSupplierLambda(this, 8));

  public boolean injected = false;

  @Override
  public final Object a() {
    return componentManager.a();
  }

  /**
   * 首次启动时生成应用组件
   */
  @Override
  public void onCreate() {
    // The flag ensures this path calls componentManager.a() at most once, and always before
    // super.onCreate().
    if (!injected) {
      injected = true;
      // the component has nothing to inject, so only creating it is left
      componentManager.a();
    }
    super.onCreate();
  }
}
