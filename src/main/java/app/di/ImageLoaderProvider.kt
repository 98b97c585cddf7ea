package app.di

import android.app.Service
import android.os.Build
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import dagger.hilt.android.components.ActivityRetainedComponent as HiltActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import decode.heif.HeifDecoderFactory
import factories.FactoryModule
import modules.AppModule

/**
 * Each field is created eagerly in the constructor and wraps its ComponentProvider in
 * DoubleCheck.
 */
class ImageLoaderProvider(
    @JvmField val contextHolder: ApplicationContextModule,
	@JvmField val settingsModule: AppModule,
	@JvmField val factoryModule: FactoryModule,
	@JvmField val configModule: AppModule,
): HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
	ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, AppEntryPoint, GeneratedComponent {

	/**
	 * Every source gets a distinct ComponentProvider index from 0 to 9.
	 */
	@JvmField val settingsDataStoreProvider: Provider<Any> =
        DoubleCheck.provider(ComponentProvider(this, 0))
	@JvmField val settingsRepositoryProvider: Provider<Any> =
        DoubleCheck.provider(ComponentProvider(this, 1))
	@JvmField val configDataStoreProvider: Provider<Any> =
        DoubleCheck.provider(ComponentProvider(this, 2))
	@JvmField val configStoreProvider: Provider<Any> =
        DoubleCheck.provider(ComponentProvider(this, 3))
	@JvmField val imageLoaderProvider: Provider<Any> =
        DoubleCheck.provider(ComponentProvider(this, 4))
	@JvmField val imageRepositoryProvider: Provider<Any> =
        DoubleCheck.provider(ComponentProvider(this, 5))
	@JvmField val storageProvider: Provider<Any> =
        DoubleCheck.provider(ComponentProvider(this, 6))
	@JvmField val filterProvider: Provider<Any> =
        DoubleCheck.provider(ComponentProvider(this, 7))
	@JvmField val toolProvider: Provider<Any> =
        DoubleCheck.provider(ComponentProvider(this, 8))
	@JvmField val resourceSourceProvider: Provider<Any> =
        DoubleCheck.provider(ComponentProvider(this, 9))

	// The activity-retained component of each activity; Hilt keeps it in a retained view model.
	override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
		override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
		override fun build(): HiltActivityRetainedComponent = ActivityRetainedComponent(this@ImageLoaderProvider)
	}

	// The component of each Hilt service.
	override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
		override fun service(service: Service): ServiceComponentBuilder = this
		override fun build(): ServiceComponent = ActivityComponent(this@ImageLoaderProvider)
	}

companion object {

	// Builds a loader from the shared instance, with the decoders registered and hardware bitmaps turned off
	@JvmStatic
	fun getDefaultImageLoader(provider: ImageLoaderProvider): ImageLoader {
		val context = ApplicationContextModule_ProvideContextFactory.provideContext(provider.contextHolder)
        // A separate loader is built from Coil's shared one and returned. The shared loader is
        // never replaced here.
        return Coil.imageLoader(context).newBuilder()
            // Only decoders are registered. Interceptors, mappers, keyers and fetchers stay empty.
            .components {
                // API 28 and up gets ImageDecoderDecoder and older levels get GifDecoder.
                // Exactly one of them heads the decoder list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
                add(SvgDecoder.Factory())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    add(HeifDecoderFactory(context))
                }
            }
            // Every default carries over unchanged except allowHardware, which is false.
            .allowHardware(false)
            .build()
    }
}

}
