// The singleton component's switching provider: builds the singleton binding of each index 0 to 9.
package app.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import coil.ImageLoader;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
import data.ResourceSource;
import filters.FilterProvider;
import images.ImageRepository;
import settings.SettingsRepository;
import storage.StorageProvider;
import tools.ToolProvider;

/**
 * Each get() call builds a new object for the binding chosen by id, and nothing in this class
 * caches the result.
 */
public final class ComponentProvider implements Provider<Object> {
    public final ImageLoaderProvider singletonImpl;
    public final int id;

    public ComponentProvider(ImageLoaderProvider singletonImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.id = id;
    }

    @Override
    public final Object get() {
        // The application context is fetched before the switch on every call, even for id 4, which
        // does not use it.
        ImageLoaderProvider singletonImpl = this.singletonImpl;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.contextHolder);
        switch (id) {
            case 0:
                // Ids 0 and 2 each build their own DataStore from the same context, one named
                // "settings" and one named "config".
                return singletonImpl.settingsModule.provideDataStore(context, "settings");
            case 1:
                // Ids 1, 3 and 5 take their dependencies from other providers held by
                // singletonImpl and cast them, so those providers must return the DataStore,
                // ImageLoader or SettingsRepository types cast here.
                return singletonImpl.factoryModule.provideSettingsRepository((DataStore) singletonImpl.settingsDataStoreProvider.get());
            case 2:
                return singletonImpl.configModule.provideDataStore(context, "config");
            case 3:
                return singletonImpl.factoryModule.provideConfigStore((DataStore) singletonImpl.configDataStoreProvider.get());
            case 4:
                return ImageLoaderProvider.getDefaultImageLoader(singletonImpl);
            case 5:
                return new ImageRepository(context, (ImageLoader) singletonImpl.imageLoaderProvider.get(), (SettingsRepository) singletonImpl.settingsRepositoryProvider.get());
            case 6:
                return new StorageProvider(context);
            case 7:
                return new FilterProvider(context);
            case 8:
                return new ToolProvider(context);
            case 9:
                return new ResourceSource(context);
            default:
                // Any id outside 0 to 9, such as 10 or -1, throws an AssertionError that carries
                // the id.
                throw new AssertionError(id);
        }
    }
}
