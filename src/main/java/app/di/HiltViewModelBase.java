package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Abstract with no members; subclasses supply every method of the interfaces.
 */
public abstract class HiltViewModelBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.components.ViewModelComponent {

}
