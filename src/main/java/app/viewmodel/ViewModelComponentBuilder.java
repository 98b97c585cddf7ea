// Builds the view-model component (Hilt's ViewModelCBuilder) for each view model that Hilt's factory creates.
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponent;
import app.di.ImageLoaderProvider;
import app.di.ViewModelComponent;
import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ImageLoaderProvider singletonImpl;
    public final ActivityRetainedComponent activityRetainedImpl;

    public ViewModelComponentBuilder(ImageLoaderProvider singletonImpl, ActivityRetainedComponent activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    // No view model takes the handle or the lifecycle, so neither is kept.
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponent(singletonImpl, activityRetainedImpl);
    }
}
