package app.di;

import defaults.StorageDefaults;
import helpers.StorageHelper;
import keys.StorageKey;
import app.ads.k;
import scoped.ScopedStorage;
import storage.StorageProvider;

/**
 * Holds one ViewModelSwitchProvider per view model. Field indices 0 to 25 follow the alphabetical
 * class order that ViewModelFactoryProvider also uses. Keeping that order means inserting a view
 * model shifts every later index.
 */
public final class ViewModelComponent
    extends HiltViewModelBase {

    /**
     * The three helper factories differ only in the int passed to StorageHelper: First 0, Second
     * 1, Third 2. Each call builds its own ScopedStorage wrapper, so no two helpers share one.
     */
    public static StorageHelper createStorageHelperFirst(ViewModelComponent viewModelComponent) {
        ScopedStorage prefWrapper = viewModelComponent.buildHttpClientWrapper();
        StorageKey key = StorageDefaults.storageKey;
        k.Z(key);
        return new StorageHelper(prefWrapper, key, 0);
    }

    public static StorageHelper createStorageHelperSecond(ViewModelComponent viewModelComponent) {
        ScopedStorage prefWrapper = viewModelComponent.buildHttpClientWrapper();
        StorageKey key = StorageDefaults.storageKey;
        k.Z(key);
        return new StorageHelper(prefWrapper, key, 1);
    }

    public static StorageHelper createStorageHelperThird(ViewModelComponent viewModelComponent) {
        ScopedStorage prefWrapper = viewModelComponent.buildHttpClientWrapper();
        StorageKey key = StorageDefaults.storageKey;
        k.Z(key);
        return new StorageHelper(prefWrapper, key, 2);
    }

    public final ImageLoaderProvider singletonImpl;
    public final ViewModelSwitchProvider adViewModelProvider;
    public final ViewModelSwitchProvider addMaskSheetViewModelProvider;
    public final ViewModelSwitchProvider bannerAdViewModelProvider;
    public final ViewModelSwitchProvider welriNorViewModelProvider;
    public final ViewModelSwitchProvider compareViewModelProvider;
    public final ViewModelSwitchProvider crashViewModelProvider;
    public final ViewModelSwitchProvider cropViewModelProvider;
    public final ViewModelSwitchProvider deleteExifViewModelProvider;
    public final ViewModelSwitchProvider drawViewModelProvider;
    public final ViewModelSwitchProvider beldaRaViewModelProvider;
    public final ViewModelSwitchProvider feedAdViewModelProvider;
    public final ViewModelSwitchProvider fileCipherViewModelProvider;
    public final ViewModelSwitchProvider filterViewModelProvider;
    public final ViewModelSwitchProvider generatePaletteViewModelProvider;
    public final ViewModelSwitchProvider imagePreviewViewModelProvider;
    public final ViewModelSwitchProvider imageStitchingViewModelProvider;
    public final ViewModelSwitchProvider interstitialAdViewModelProvider;
    public final ViewModelSwitchProvider launcherViewModelProvider;
    public final ViewModelSwitchProvider fendaRenViewModelProvider;
    public final ViewModelSwitchProvider loadNetImageViewModelProvider;
    public final ViewModelSwitchProvider mainViewModelProvider;
    public final ViewModelSwitchProvider pdfToolsViewModelProvider;
    public final ViewModelSwitchProvider pickColorViewModelProvider;
    public final ViewModelSwitchProvider resizeAndConvertViewModelProvider;
    public final ViewModelSwitchProvider singleEditViewModelProvider;
    public final ViewModelSwitchProvider splashAdViewModelProvider;

    /**
     * Each provider receives this before the constructor returns. ViewModelSwitchProvider only
     * stores it, so get() must not be called on any of them until construction finishes.
     */
    public ViewModelComponent(
        ImageLoaderProvider singletonImpl,
        ActivityRetainedComponent parent) {
        this.singletonImpl = singletonImpl;

        // Index and field must match the case of the same number in ViewModelSwitchProvider. A
        // mismatch returns the wrong view model type with no compile error.
        this.adViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 0);
        this.addMaskSheetViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 1);
        this.bannerAdViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 2);
        this.welriNorViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 3);
        this.compareViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 4);
        this.crashViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 5);
        this.cropViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 6);
        this.deleteExifViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 7);
        this.drawViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 8);
        this.beldaRaViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 9);
        this.feedAdViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 10);
        this.fileCipherViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 11);
        this.filterViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 12);
        this.generatePaletteViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 13);
        this.imagePreviewViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 14);
        this.imageStitchingViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 15);
        this.interstitialAdViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 16);
        this.launcherViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 17);
        this.fendaRenViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 18);
        this.loadNetImageViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 19);
        this.mainViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 20);
        this.pdfToolsViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 21);
        this.pickColorViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 22);
        this.resizeAndConvertViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 23);
        this.singleEditViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 24);
        this.splashAdViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 25);
    }

    /**
     * Wraps the shared StorageProvider in two ScopedStorage layers, creating both on every call.
     */
    public final ScopedStorage buildHttpClientWrapper() {
        return new ScopedStorage(new ScopedStorage((StorageProvider) singletonImpl.storageProvider.get()));
    }
}
