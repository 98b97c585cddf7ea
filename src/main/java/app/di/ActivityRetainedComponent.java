package app.di;

import components.ServiceEntryPoint;
import components.ViewModelEntryPoint;
import lifecycle.LifecycleEntryPoint;
import retained.ActivityRetainedEntryPoint;
import z2.a_2;
import z2.c_2;

public final class ActivityRetainedComponent implements
    ActivityRetainedEntryPoint,
    ServiceEntryPoint,
    ViewModelEntryPoint,
    LifecycleEntryPoint {

    public final ImageLoaderProvider singletonImpl;
    /**
     * Always the same object as this, assigned before the constructor body runs.
     */
    public final ActivityRetainedComponent selfReference = this;
    public final c_2 factoryProvider;

    public ActivityRetainedComponent(ImageLoaderProvider singletonImpl) {
        this.singletonImpl = singletonImpl;
        // One InstanceProvider per component instance.
        this.factoryProvider = a_2.a(new InstanceProvider());
    }
}
