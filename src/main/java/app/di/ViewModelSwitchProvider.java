/*
 * Builds the view model chosen by a fixed index. ViewModelComponent creates one instance per view
 * model with an index from 0 to 25, and get() switches on that index to fetch dependencies from
 * the singleton's providers, make helper objects and call the view model's constructor. Every
 * branch uses new, so each get() returns a new view model with new helpers; whether repositories
 * are shared depends on the singleton's providers. Storage-backed helpers come from the static
 * factories on ViewModelComponent, which need the component passed in at construction. Any index
 * outside 0 to 25 ends in an AssertionError.
 */
package app.di;

import android.app.Application;

import com.thsseek.shared.viewmodel.AdViewModel;
import com.thsseek.shared.viewmodel.BannerAdViewModel;
import com.thsseek.shared.viewmodel.FeedAdViewModel;
import com.thsseek.shared.viewmodel.InterstitialAdViewModel;
import com.thsseek.shared.viewmodel.LauncherViewModel;
import com.thsseek.shared.viewmodel.SplashAdViewModel;

import coil.ImageLoader;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.jvm.internal.Intrinsics;

import cipherkeys.CipherKeyProvider;
import config.ConfigStore;
import crash.CrashLogger;
import crash.CrashReporter;
import data.ResourceSource;
import decryption.CipherDecryptor;
import defaults.StorageDefaults;
import domain.UseCase23;
import domain.UseCase24;
import domain.UseCase26;
import encryption.CipherEncryptor;
import filters.FilterProvider;
import helpers.StorageHelper;
import images.ImageRepository;
import interactors.UseCase25;
import keys.StorageKey;
import preferences.ConfigPreference;
import settings.SettingsRepository;
import tools.ToolProvider;
import usecases.UseCase01;
import usecases.UseCase02;
import usecases.UseCase03;
import usecases.UseCase04;
import usecases.UseCase05;
import usecases.UseCase06;
import usecases.UseCase07;
import usecases.UseCase08;
import usecases.UseCase09;
import usecases.UseCase10;
import usecases.UseCase11;
import usecases.UseCase12;
import usecases.UseCase13;
import usecases.UseCase14;
import usecases.UseCase15;
import usecases.UseCase16;
import usecases.UseCase17;
import usecases.UseCase18;
import usecases.UseCase19;
import usecases.UseCase20;
import usecases.UseCase21;
import usecases.UseCase22;
import usecases.UseCase27;
import usecases.UseCase28;
import usecases.UseCase29;
import usecases.UseCase30;
import usecases.UseCase31;
import usecases.UseCase32;
import usecases.UseCase33;
import usecases.UseCase34;
import usecases.UseCase35;
import usecases.UseCase36;
import usecases.UseCase37;
import usecases.UseCase38;
import usecases.UseCase39;
import usecases.UseCase40;
import usecases.UseCase41;
import usecases.UseCase42;
import usecases.UseCase43;
import usecases.UseCase44;
import usecases.UseCase45;
import usecases.UseCase46;
import usecases.UseCase47;

import ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel;
import ru.tech.imageresizershrinker.presentation.compare_screen.viewModel.CompareViewModel;
import ru.tech.imageresizershrinker.presentation.crash_screen.viewModel.CrashViewModel;
import ru.tech.imageresizershrinker.presentation.crop_screen.viewModel.CropViewModel;
import ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel.DeleteExifViewModel;
import ru.tech.imageresizershrinker.presentation.draw_screen.viewModel.DrawViewModel;
import ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel;
import ru.tech.imageresizershrinker.presentation.file_cipher_screen.viewModel.FileCipherViewModel;
import ru.tech.imageresizershrinker.presentation.filters_screen.components.AddMaskSheetViewModel;
import ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterViewModel;
import ru.tech.imageresizershrinker.presentation.generate_palette_screen.viewModel.GeneratePaletteViewModel;
import ru.tech.imageresizershrinker.presentation.image_preview_screen.viewModel.ImagePreviewViewModel;
import ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel;
import ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel.FendaRenViewModel;
import ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel.LoadNetImageViewModel;
import ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel;
import ru.tech.imageresizershrinker.presentation.pdf_tools_screen.viewModel.PdfToolsViewModel;
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.viewModel.PickColorViewModel;
import ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel.ResizeAndConvertViewModel;
import ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel;

public final class ViewModelSwitchProvider implements Provider {
    /**
     * Source of the application context and of most repository providers. ViewModelComponent
     * passes its own singletonImpl here, so this is the same object as
     * viewModelComponentImpl.singletonImpl.
     */
    public final ImageLoaderProvider singletonImpl;
    /**
     * Needed by the ad branches for the static StorageHelper factories, and by several branches
     * that reach the singleton's providers through this component rather than through
     * singletonImpl.
     */
    public final ViewModelComponent viewModelComponentImpl;
    /**
     * Fixed at construction. ViewModelComponent assigns 0 to 25 in field order, and the case with
     * that number must build the view model registered under that field's key.
     */
    public final int providerIndex;

    public ViewModelSwitchProvider(
        ImageLoaderProvider singletonImpl,
        ViewModelComponent viewModelComponentImpl,
        int providerIndex) {
        this.singletonImpl = singletonImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.providerIndex = providerIndex;
    }

    /**
     * Each call runs one branch from scratch, so two calls with the same index yield two distinct
     * view models, each with its own helper objects.
     */
    @Override
    public final Object get() {
        ImageLoaderProvider singletonImpl = this.singletonImpl;
        ViewModelComponent viewModelComponentImpl = this.viewModelComponentImpl;
        int index = this.providerIndex;

        // Each index builds one view model with its dependencies.
        switch (index) {
            // Helpers are fetched in the order second, first, third and passed in that same order,
            // so AdViewModel's three helper parameters receive the helpers built with final
            // arguments 1, 0 and 2. Each helper call asks storageProvider for a value, so this
            // branch makes three such calls plus one configStore call.
            case 0: {
                // The application comes from the singleton's context holder through Hilt's
                // application-context module; cases 2, 10, 16, 17 and 25 obtain it the same way.
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.contextHolder);
                StorageHelper secondHelper = ViewModelComponent.createStorageHelperSecond(viewModelComponentImpl);
                StorageHelper firstHelper = ViewModelComponent.createStorageHelperFirst(viewModelComponentImpl);
                StorageHelper thirdHelper = ViewModelComponent.createStorageHelperThird(viewModelComponentImpl);
                ConfigStore configStore = (ConfigStore) singletonImpl.configStoreProvider.get();
                return new AdViewModel(application, secondHelper, firstHelper, thirdHelper, configStore);
            }
            // Settings and filters both come straight from the singleton's providers; no helper
            // objects are built for this view model.
            case 1: {
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                FilterProvider filterProvider = (FilterProvider) singletonImpl.filterProvider.get();
                return new AddMaskSheetViewModel(settingsRepository, filterProvider);
            }
            // Built the same way as case 0, differing only in the view model class. Keeping the ad
            // branches alike means changing cases 0, 2, 10, 16 and 25 together.
            case 2: {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.contextHolder);
                StorageHelper secondHelper = ViewModelComponent.createStorageHelperSecond(viewModelComponentImpl);
                StorageHelper firstHelper = ViewModelComponent.createStorageHelperFirst(viewModelComponentImpl);
                StorageHelper thirdHelper = ViewModelComponent.createStorageHelperThird(viewModelComponentImpl);
                ConfigStore configStore = (ConfigStore) singletonImpl.configStoreProvider.get();
                return new BannerAdViewModel(application, secondHelper, firstHelper, thirdHelper, configStore);
            }
            // Images are fetched before settings, but WelriNorViewModel takes settings first. Both
            // values sit in locals until the constructor call, so the fetch order does not change
            // which argument each value fills.
            case 3: {
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                return new WelriNorViewModel(settingsRepository, imageRepository);
            }
            // Here settings are fetched first, matching the constructor's order. The other
            // two-repository cases vary the fetch order, and the argument order stays settings
            // first.
            case 4: {
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                return new CompareViewModel(settingsRepository, imageRepository);
            }
            // Both crash objects are built new for each CrashViewModel; neither is taken from a
            // provider.
            case 5: {
                SettingsRepository loggerRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                // Logger and reporter each get the repository from a separate get() call, one through
                // singletonImpl and one through viewModelComponentImpl. They share a single repository
                // only if that provider returns the same object.
                CrashLogger crashLogger = new CrashLogger(loggerRepository);
                // When ViewModelComponent built this provider,
                // viewModelComponentImpl.singletonImpl and singletonImpl are one object, so both
                // lookups read the same provider field.
                SettingsRepository reporterRepository = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                CrashReporter crashReporter = new CrashReporter(reporterRepository);
                return new CrashViewModel(crashLogger, crashReporter);
            }
            // Takes the same inputs as cases 3, 4 and 7: one settings lookup and one images
            // lookup, passed settings first.
            case 6: {
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                return new CropViewModel(settingsRepository, imageRepository);
            }
            // DeleteExifViewModel receives no helper objects; its two repositories are its only
            // dependencies here.
            case 7: {
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                return new DeleteExifViewModel(settingsRepository, imageRepository);
            }
            // DrawViewModel takes images first and settings second, unlike the settings-first
            // cases around it, and its arguments follow the fetch order.
            case 8: {
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                // A second settings lookup feeds the UseCase38 built for this view model, which is
                // a separate instance from the UseCase38 built in case 20.
                SettingsRepository useCaseRepository = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase38 useCase38 = new UseCase38(useCaseRepository);
                // The tool provider is fetched last and passed last; case 9 passes the same
                // provider to BeldaRaViewModel.
                ToolProvider toolProvider = (ToolProvider) singletonImpl.toolProvider.get();
                return new DrawViewModel(imageRepository, settingsRepository, useCase38, toolProvider);
            }
            // Settings, images and tools are fetched in argument order, with no helper objects
            // between them.
            case 9: {
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                ToolProvider toolProvider = (ToolProvider) singletonImpl.toolProvider.get();
                return new BeldaRaViewModel(settingsRepository, imageRepository, toolProvider);
            }
            // Wired the same way as case 0, for FeedAdViewModel, including the second, first,
            // third helper order.
            case 10: {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.contextHolder);
                StorageHelper secondHelper = ViewModelComponent.createStorageHelperSecond(viewModelComponentImpl);
                StorageHelper firstHelper = ViewModelComponent.createStorageHelperFirst(viewModelComponentImpl);
                StorageHelper thirdHelper = ViewModelComponent.createStorageHelperThird(viewModelComponentImpl);
                ConfigStore configStore = (ConfigStore) singletonImpl.configStoreProvider.get();
                return new FeedAdViewModel(application, secondHelper, firstHelper, thirdHelper, configStore);
            }
            // Each cipher object gets its own resource lookup, all three through the view-model
            // component's singleton reference, followed by one settings lookup through
            // singletonImpl.
            case 11: {
                ResourceSource resourceSource3 = (ResourceSource) viewModelComponentImpl.singletonImpl.resourceSourceProvider.get();
                // The encryptor, decryptor and key provider are built new on every get(), so two
                // FileCipherViewModel instances never share them.
                CipherEncryptor encryptor = new CipherEncryptor(resourceSource3);
                ResourceSource resourceSource4 = (ResourceSource) viewModelComponentImpl.singletonImpl.resourceSourceProvider.get();
                CipherDecryptor decryptor = new CipherDecryptor(resourceSource4);
                ResourceSource resourceSource5 = (ResourceSource) viewModelComponentImpl.singletonImpl.resourceSourceProvider.get();
                CipherKeyProvider keyProvider = new CipherKeyProvider(resourceSource5);
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                return new FileCipherViewModel(encryptor, decryptor, keyProvider, settingsRepository);
            }
            // Of the three-dependency branches, this is the only one that adds a FilterProvider;
            // case 1 uses the same provider alongside settings alone.
            case 12: {
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                FilterProvider filterProvider = (FilterProvider) singletonImpl.filterProvider.get();
                return new FilterViewModel(imageRepository, settingsRepository, filterProvider);
            }
            case 13: {
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                return new GeneratePaletteViewModel(settingsRepository, imageRepository);
            }
            // ImagePreviewViewModel needs settings only, the smallest dependency set in this
            // switch.
            case 14: {
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                return new ImagePreviewViewModel(settingsRepository);
            }
            case 15: {
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                return new ImageStitchingViewModel(settingsRepository, imageRepository);
            }
            // Wired like case 0, but configStore is checked for null before the constructor call.
            case 16: {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.contextHolder);
                StorageHelper secondHelper = ViewModelComponent.createStorageHelperSecond(viewModelComponentImpl);
                StorageHelper firstHelper = ViewModelComponent.createStorageHelperFirst(viewModelComponentImpl);
                StorageHelper thirdHelper = ViewModelComponent.createStorageHelperThird(viewModelComponentImpl);
                ConfigStore configStore = (ConfigStore) singletonImpl.configStoreProvider.get();
                // If the store is null, this throws before InterstitialAdViewModel is built, and
                // the message names the parameter preferenceStorage. Cases 0, 2, 10 and 25 pass
                // the store without this check.
                Intrinsics.checkNotNullParameter(configStore, "preferenceStorage");
                return new InterstitialAdViewModel(application, secondHelper, firstHelper, thirdHelper, configStore);
            }
            // LauncherViewModel uses no StorageHelper. Instead it gets two ConfigPreference
            // objects over the same key, told apart by final arguments 0 and 1.
            case 17: {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.contextHolder);
                // The store comes through the view-model component's singleton reference, and the
                // later configStore2 lookup gives the second preference its own fetched store.
                ConfigStore configStore = (ConfigStore) viewModelComponentImpl.singletonImpl.configStoreProvider.get();
                StorageKey storageKey = StorageDefaults.storageKey;
                // The key is checked once and reused for both preferences; a null key throws a
                // NullPointerException before either preference exists.
                Preconditions.checkNotNullFromProvides(storageKey);
                ConfigPreference configPref1 = new ConfigPreference(configStore, storageKey, 0);
                ConfigStore configStore2 = (ConfigStore) viewModelComponentImpl.singletonImpl.configStoreProvider.get();
                ConfigPreference configPref2 = new ConfigPreference(configStore2, storageKey, 1);
                return new LauncherViewModel(application, configPref1, configPref2);
            }
            // Fetches images before settings but passes settings first, as case 3 does.
            case 18: {
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                return new FendaRenViewModel(settingsRepository, imageRepository);
            }
            // Same two-repository wiring as case 18, for LoadNetImageViewModel.
            case 19: {
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                return new LoadNetImageViewModel(settingsRepository, imageRepository);
            }
            // The largest branch: it builds one CrashReporter, one CrashLogger and 47 use cases
            // before the single constructor call, all new on every get().
            case 20: {
                // MainViewModel takes 5 shared dependencies and 47 use cases, 52 arguments in all.
                // Each use case gets its own SettingsRepository lookup, so this branch calls that
                // provider 47 times for use cases plus three times for the reporter, the settings
                // and the logger: 50 calls.
                SettingsRepository reporterRepository = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                // The reporter wraps the first settings lookup, made through the view-model
                // component's singleton reference.
                CrashReporter crashReporter = new CrashReporter(reporterRepository);
                // Called on every construction of MainViewModel, and each call builds a new loader.
                ImageLoader imageLoader = ImageLoaderProvider.getDefaultImageLoader(singletonImpl);
                // Settings and images for MainViewModel itself come through singletonImpl; the
                // logger's repository is a further lookup two lines down.
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository loggerRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                // As in case 5, this logger is built new for each view model.
                CrashLogger crashLogger = new CrashLogger(loggerRepository);

                // Use case N takes lookup dN and is passed as constructor argument N plus 5, so
                // uc01 is argument 6 and uc47 is argument 52. Adding a use case needs a lookup, a
                // construction and an argument at the matching position.
                SettingsRepository d1 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase01 uc01 = new UseCase01(d1);
                SettingsRepository d2 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase02 uc02 = new UseCase02(d2);
                SettingsRepository d3 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase03 uc03 = new UseCase03(d3);
                SettingsRepository d4 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase04 uc04 = new UseCase04(d4);
                SettingsRepository d5 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase05 uc05 = new UseCase05(d5);
                SettingsRepository d6 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase06 uc06 = new UseCase06(d6);
                SettingsRepository d7 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase07 uc07 = new UseCase07(d7);
                SettingsRepository d8 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase08 uc08 = new UseCase08(d8);
                SettingsRepository d9 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase09 uc09 = new UseCase09(d9);
                SettingsRepository d10 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase10 uc10 = new UseCase10(d10);
                SettingsRepository d11 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase11 uc11 = new UseCase11(d11);
                SettingsRepository d12 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase12 uc12 = new UseCase12(d12);
                SettingsRepository d13 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase13 uc13 = new UseCase13(d13);
                SettingsRepository d14 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase14 uc14 = new UseCase14(d14);
                SettingsRepository d15 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase15 uc15 = new UseCase15(d15);
                SettingsRepository d16 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase16 uc16 = new UseCase16(d16);
                SettingsRepository d17 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase17 uc17 = new UseCase17(d17);
                SettingsRepository d18 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase18 uc18 = new UseCase18(d18);
                SettingsRepository d19 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase19 uc19 = new UseCase19(d19);
                SettingsRepository d20 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase20 uc20 = new UseCase20(d20);
                SettingsRepository d21 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase21 uc21 = new UseCase21(d21);
                SettingsRepository d22 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase22 uc22 = new UseCase22(d22);
                // UseCase23, 24 and 26 come from the domain package and UseCase25 from
                // interactors, yet each is built from one settings lookup like the rest.
                SettingsRepository d23 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase23 uc23 = new UseCase23(d23);
                SettingsRepository d24 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase24 uc24 = new UseCase24(d24);
                SettingsRepository d25 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase25 uc25 = new UseCase25(d25);
                SettingsRepository d26 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase26 uc26 = new UseCase26(d26);
                SettingsRepository d27 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase27 uc27 = new UseCase27(d27);
                SettingsRepository d28 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase28 uc28 = new UseCase28(d28);
                SettingsRepository d29 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase29 uc29 = new UseCase29(d29);
                SettingsRepository d30 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase30 uc30 = new UseCase30(d30);
                SettingsRepository d31 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase31 uc31 = new UseCase31(d31);
                SettingsRepository d32 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase32 uc32 = new UseCase32(d32);
                SettingsRepository d33 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase33 uc33 = new UseCase33(d33);
                SettingsRepository d34 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase34 uc34 = new UseCase34(d34);
                SettingsRepository d35 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase35 uc35 = new UseCase35(d35);
                SettingsRepository d36 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase36 uc36 = new UseCase36(d36);
                SettingsRepository d37 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase37 uc37 = new UseCase37(d37);
                SettingsRepository d38 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                // This UseCase38 is separate from the one case 8 builds for DrawViewModel.
                UseCase38 uc38 = new UseCase38(d38);
                SettingsRepository d39 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase39 uc39 = new UseCase39(d39);
                SettingsRepository d40 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase40 uc40 = new UseCase40(d40);
                SettingsRepository d41 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase41 uc41 = new UseCase41(d41);
                SettingsRepository d42 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase42 uc42 = new UseCase42(d42);
                SettingsRepository d43 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase43 uc43 = new UseCase43(d43);
                SettingsRepository d44 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase44 uc44 = new UseCase44(d44);
                SettingsRepository d45 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase45 uc45 = new UseCase45(d45);
                SettingsRepository d46 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase46 uc46 = new UseCase46(d46);
                SettingsRepository d47 = (SettingsRepository) viewModelComponentImpl.singletonImpl.settingsRepositoryProvider.get();
                UseCase47 uc47 = new UseCase47(d47);

                // Order is reporter, image loader, settings, images, logger, then uc01 to uc47.
                // Reporter and logger are built at the top of this branch, not in argument order.
                return new MainViewModel(crashReporter, imageLoader, settingsRepository, imageRepository, crashLogger,
                    uc01, uc02, uc03, uc04, uc05, uc06, uc07, uc08, uc09, uc10,
                    uc11, uc12, uc13, uc14, uc15, uc16, uc17, uc18, uc19,
                    uc20, uc21, uc22, uc23, uc24, uc25, uc26, uc27, uc28,
                    uc29, uc30, uc31, uc32, uc33, uc34, uc35, uc36, uc37,
                    uc38, uc39, uc40, uc41, uc42, uc43, uc44, uc45, uc46, uc47);
            }
            // Cases 21 to 24 each take one settings lookup and one images lookup and pass settings
            // first; only the fetch order varies among them.
            case 21: {
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                return new PdfToolsViewModel(settingsRepository, imageRepository);
            }
            // Same fetch order as case 21, for PickColorViewModel.
            case 22: {
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                return new PickColorViewModel(settingsRepository, imageRepository);
            }
            // Images are fetched first here, while the constructor still takes settings first.
            case 23: {
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                return new ResizeAndConvertViewModel(settingsRepository, imageRepository);
            }
            // Same as case 23, for SingleEditViewModel.
            case 24: {
                ImageRepository imageRepository = (ImageRepository) singletonImpl.imageRepositoryProvider.get();
                SettingsRepository settingsRepository = (SettingsRepository) singletonImpl.settingsRepositoryProvider.get();
                return new SingleEditViewModel(settingsRepository, imageRepository);
            }
            // The last ad branch, wired like case 0 for SplashAdViewModel.
            case 25: {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.contextHolder);
                StorageHelper secondHelper = ViewModelComponent.createStorageHelperSecond(viewModelComponentImpl);
                StorageHelper firstHelper = ViewModelComponent.createStorageHelperFirst(viewModelComponentImpl);
                StorageHelper thirdHelper = ViewModelComponent.createStorageHelperThird(viewModelComponentImpl);
                ConfigStore configStore = (ConfigStore) singletonImpl.configStoreProvider.get();
                return new SplashAdViewModel(application, secondHelper, firstHelper, thirdHelper, configStore);
            }
            // Reached only when providerIndex lies outside 0 to 25; the index becomes the
            // AssertionError's detail message.
            default:
                throw new AssertionError(index);
        }
    }
}
