/*
 * Forms one retained level of the Hilt graph. It keeps the singleton ImageLoaderProvider, hands
 * activities a builder whose build() yields a ViewModelFactoryProvider over both this object and
 * the singleton, and exposes a retained lifecycle that is created on first request and then kept
 * for the life of this object.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponent implements
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.components.ActivityRetainedComponent,
    GeneratedComponent {

    public final ImageLoaderProvider singletonImpl;
    /**
     * Needed because inside the anonymous builder below, this refers to the builder, not to the
     * retained component that build() must pass on.
     */
    public final ActivityRetainedComponent selfReference = this;
    public final Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponent(ImageLoaderProvider singletonImpl) {
        this.singletonImpl = singletonImpl;
        // DoubleCheck memoizes the first get(). InstanceProvider's new RetainedLifecycleImpl is
        // therefore made once and reused, giving one lifecycle per retained component.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new InstanceProvider());
    }

    // The activity component of each activity, over this retained component.
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ViewModelFactoryProvider(singletonImpl, selfReference);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }
}
