/*
 * Holds the view-model level of the dependency graph. The constructor creates one
 * ViewModelSwitchProvider per view model, with indexes 0 to 25, and getHiltViewModelMap registers
 * each one under its view model's class name for Hilt to look up. Each provider keeps a reference
 * back to this object, so when it builds a view model it can call the static StorageHelper
 * factories, which reach the singleton's storage provider through buildHttpClientWrapper. No
 * method here builds a view model itself; that happens only in a provider's get().
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import defaults.StorageDefaults;
import helpers.StorageHelper;
import keys.StorageKey;
import scoped.ScopedStorage;
import storage.StorageProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelComponent
    extends HiltViewModelBase {

    /**
     * Builds the helper with final argument 0; its two siblings below differ only in passing 1 and
     * 2. The ad branches of ViewModelSwitchProvider call all three for each view model, and each
     * call produces a new helper.
     */
    public static StorageHelper createStorageHelperFirst(ViewModelComponent viewModelComponent) {
        // A new storage chain is made on every call, so the three helpers of one view model never
        // share a ScopedStorage.
        ScopedStorage prefWrapper = viewModelComponent.buildHttpClientWrapper();
        StorageKey key = StorageDefaults.storageKey;
        // The static key is checked on every call; if it is null, Dagger's check throws a
        // NullPointerException and no helper is built.
        Preconditions.checkNotNullFromProvides(key);
        return new StorageHelper(prefWrapper, key, 0);
    }

    /**
     * Same steps as createStorageHelperFirst, with final argument 1. ViewModelSwitchProvider calls
     * this one first of the three and passes its result first.
     */
    public static StorageHelper createStorageHelperSecond(ViewModelComponent viewModelComponent) {
        ScopedStorage prefWrapper = viewModelComponent.buildHttpClientWrapper();
        StorageKey key = StorageDefaults.storageKey;
        Preconditions.checkNotNullFromProvides(key);
        return new StorageHelper(prefWrapper, key, 1);
    }

    /**
     * Same steps with final argument 2; the shown branches call it last of the three.
     */
    public static StorageHelper createStorageHelperThird(ViewModelComponent viewModelComponent) {
        ScopedStorage prefWrapper = viewModelComponent.buildHttpClientWrapper();
        StorageKey key = StorageDefaults.storageKey;
        Preconditions.checkNotNullFromProvides(key);
        return new StorageHelper(prefWrapper, key, 2);
    }

    /**
     * The singleton graph. buildHttpClientWrapper reads its storage provider, and
     * ViewModelSwitchProvider reaches its other providers through this field as well as through
     * its own copy.
     */
    public final ImageLoaderProvider singletonImpl;
    /**
     * Each provider field holds only an index and references; no view model exists until a caller
     * invokes get() on that provider.
     */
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

    public ViewModelComponent(
        ImageLoaderProvider singletonImpl,
        ActivityRetainedComponent parent) {
        this.singletonImpl = singletonImpl;

        // The number given to each provider is the case it runs in ViewModelSwitchProvider.get();
        // for example, 20 builds MainViewModel. The same field must appear under the matching
        // class name in getHiltViewModelMap.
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
        // 25 is the last index, so adding a view model takes index 26 together with a new field, a
        // map entry and a switch case.
        this.splashAdViewModelProvider = new ViewModelSwitchProvider(singletonImpl, this, 25);
    }

    /**
     * Fetches the storage provider's current value, wraps it in one ScopedStorage and wraps that
     * in another. The outer wrapper is returned and no wrapper is cached.
     */
    public final ScopedStorage buildHttpClientWrapper() {
        return new ScopedStorage(new ScopedStorage((StorageProvider) singletonImpl.storageProvider.get()));
    }

    /**
     * The 26 view-model providers, keyed by the same class names as ViewModelFactoryProvider's keys.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Insertion order follows the provider fields. A repeated key would replace the earlier
        // provider, so each class name must appear only once.
        Map<String, javax.inject.Provider<ViewModel>> map = new LinkedHashMap<>();
        map.put("com.thsseek.shared.viewmodel.AdViewModel", adViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.filters_screen.components.AddMaskSheetViewModel", addMaskSheetViewModelProvider);
        map.put("com.thsseek.shared.viewmodel.BannerAdViewModel", bannerAdViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel", welriNorViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.compare_screen.viewModel.CompareViewModel", compareViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.crash_screen.viewModel.CrashViewModel", crashViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.crop_screen.viewModel.CropViewModel", cropViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel.DeleteExifViewModel", deleteExifViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.draw_screen.viewModel.DrawViewModel", drawViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel", beldaRaViewModelProvider);
        map.put("com.thsseek.shared.viewmodel.FeedAdViewModel", feedAdViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.file_cipher_screen.viewModel.FileCipherViewModel", fileCipherViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterViewModel", filterViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.generate_palette_screen.viewModel.GeneratePaletteViewModel", generatePaletteViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.image_preview_screen.viewModel.ImagePreviewViewModel", imagePreviewViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel", imageStitchingViewModelProvider);
        map.put("com.thsseek.shared.viewmodel.InterstitialAdViewModel", interstitialAdViewModelProvider);
        map.put("com.thsseek.shared.viewmodel.LauncherViewModel", launcherViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel.FendaRenViewModel", fendaRenViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel.LoadNetImageViewModel", loadNetImageViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel", mainViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.pdf_tools_screen.viewModel.PdfToolsViewModel", pdfToolsViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.viewModel.PickColorViewModel", pickColorViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel.ResizeAndConvertViewModel", resizeAndConvertViewModelProvider);
        map.put("ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel", singleEditViewModelProvider);
        map.put("com.thsseek.shared.viewmodel.SplashAdViewModel", splashAdViewModelProvider);
        // LazyClassKeyMap.of presents the string keys as the Class<?> keys that the return type
        // declares.
        return LazyClassKeyMap.of(map);
    }

    // No view model here takes assisted arguments.
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The shared immutable empty map is returned, so any attempt to add to it throws
        // UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
