package app.di;

import activities.ActivityEntryPoint;
import lifecycle.LifecycleEntryPoint;

/**
 * Holds only the shared singletonImpl and declares no other state.
 */
public final class ActivityComponent implements
    LifecycleEntryPoint,
    ActivityEntryPoint {

    public final ImageLoaderProvider singletonImpl;

    public ActivityComponent(ImageLoaderProvider singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
