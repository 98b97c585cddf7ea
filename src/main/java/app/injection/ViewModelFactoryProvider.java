package app.injection;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.component.ActivityComponentImpl;
import app.viewmodel.ViewModelComponentBuilder;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Objects;

import app.ads.n_2;

import z2.b;

public abstract class ViewModelFactoryProvider {
    /**
     * Builds a Hilt view model factory from the activity's component. A null factory throws
     * NullPointerException instead of being passed on.
     */
    public static HiltViewModelFactory createFactory(ComponentActivity componentActivity, ViewModelProvider.Factory factory) {
        // The entry point must be an ActivityComponentImpl, or this cast throws.
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) (FactoryEntryPoint) n_2.k1(FactoryEntryPoint.class, componentActivity);
        b viewModelKeys = activityComponent.buildViewModelMap();
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(activityComponent.singletonImpl, activityComponent.activityRetainedImpl);
        return new HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(factory), builder);
    }
}
