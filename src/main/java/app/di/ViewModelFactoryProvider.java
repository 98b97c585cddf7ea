/*
 * Acts as the activity-level component that Hilt's default view-model factory queries.
 * getViewModelKeys names the 26 view model classes this graph can create, and
 * getViewModelComponentBuilder supplies a builder carrying the singleton and retained components.
 * getHiltInternalFactoryFactory joins the two, calling both methods afresh each time. The only
 * state is the two component references given at construction.
 */
package app.di;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import activities.ComponentInjector;
import app.launcher.LauncherEntryPoint;
import app.viewmodel.ViewModelComponentBuilder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import fragments.FragmentEntryPoint;
import injectors.InjectorEntryPoint;

public final class ViewModelFactoryProvider implements
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint,
    GeneratedComponent,
    ActivityComponent,
    LauncherEntryPoint,
    InjectorEntryPoint,
    ComponentInjector,
    FragmentEntryPoint {

    /**
     * Passed unchanged to every ViewModelComponentBuilder this object creates.
     */
    public final ImageLoaderProvider singletonImpl;
    /**
     * The retained component whose build() created this object. It also goes to each new builder,
     * so the view-model components share it.
     */
    public final ActivityRetainedComponent activityRetainedImpl;

    public ViewModelFactoryProvider(
        ImageLoaderProvider singletonImpl,
        ActivityRetainedComponent activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    // Class names of the view models this component can create.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Each key must be the exact fully qualified name of a view model class. The compiler does
        // not check these strings, so a renamed or moved class needs its entry updated by hand.
        // Every value is the same true, so only the set of keys carries meaning.
        Boolean trueValue = true;

        // Insertion order matches ViewModelComponent's provider indexes 0 to 25, though lookups
        // here go by key, not by position.
        Map<String, Boolean> builderMap = new LinkedHashMap<>();
        builderMap.put("com.thsseek.shared.viewmodel.AdViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.filters_screen.components.AddMaskSheetViewModel", trueValue);
        builderMap.put("com.thsseek.shared.viewmodel.BannerAdViewModel", trueValue);

        builderMap.put("ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.compare_screen.viewModel.CompareViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.crash_screen.viewModel.CrashViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.crop_screen.viewModel.CropViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel.DeleteExifViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.draw_screen.viewModel.DrawViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel", trueValue);

        builderMap.put("com.thsseek.shared.viewmodel.FeedAdViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.file_cipher_screen.viewModel.FileCipherViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.generate_palette_screen.viewModel.GeneratePaletteViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.image_preview_screen.viewModel.ImagePreviewViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel", trueValue);
        builderMap.put("com.thsseek.shared.viewmodel.InterstitialAdViewModel", trueValue);
        builderMap.put("com.thsseek.shared.viewmodel.LauncherViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel.FendaRenViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel.LoadNetImageViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.pdf_tools_screen.viewModel.PdfToolsViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.viewModel.PickColorViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel.ResizeAndConvertViewModel", trueValue);
        builderMap.put("ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel", trueValue);
        // This is the 26th and last entry; ViewModelComponent.getHiltViewModelMap lists the same
        // 26 names, so every key here has a provider there.
        builderMap.put("com.thsseek.shared.viewmodel.SplashAdViewModel", trueValue);

        // With the 26 entries above, isEmpty is false, so the LinkedHashMap is wrapped read-only
        // and keeps its insertion order.
        Map<String, Boolean> map = builderMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(builderMap);
        // A new map is built on every call, since nothing is stored on this object.
        return LazyClassKeyMap.of(map);
    }

    // Builds the view-model component of each view model, under this activity's retained component.
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder is made per call. It holds only the two component references, so builders
        // from separate calls start from the same graph.
        return new ViewModelComponentBuilder(singletonImpl, activityRetainedImpl);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both arguments come from fresh calls, so each returned factory gets its own key map and
        // builder; the keys name the classes routed to that builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }
}
