/*
 * Stores the singleton ImageLoaderProvider for a component that implements Hilt's
 * ServiceComponent, and holds no other state.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityComponent implements
    GeneratedComponent,
    ServiceComponent {

    public final ImageLoaderProvider singletonImpl;

    public ActivityComponent(ImageLoaderProvider singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
