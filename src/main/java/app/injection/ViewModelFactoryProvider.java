/*
 * Builds a HiltViewModelFactory for an activity from its component's view-model keys, a component
 * builder and the given fallback factory.
 */
package app.injection;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelComponentBuilder;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;
import java.util.Objects;

public abstract class ViewModelFactoryProvider {
    public static HiltViewModelFactory createFactory(ComponentActivity componentActivity, ViewModelProvider.Factory factory) {
        // The entry point must be an app.di.ViewModelFactoryProvider, or this cast throws.
        app.di.ViewModelFactoryProvider activityComponent = (app.di.ViewModelFactoryProvider) EntryPoints.get(componentActivity, DefaultViewModelFactories.ActivityEntryPoint.class);
        // The key map decides which ViewModel classes the Hilt factory creates itself.
        Map<Class<?>, Boolean> viewModelKeys = activityComponent.getViewModelKeys();
        // The builder receives the component's singletonImpl and activityRetainedImpl.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(activityComponent.singletonImpl, activityComponent.activityRetainedImpl);
        // A null factory fails here with a NullPointerException from Objects.requireNonNull.
        return new HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(factory), builder);
    }
}
