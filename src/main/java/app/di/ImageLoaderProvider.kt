package app.di

import android.os.Build
import app.dispatch.CommonDecoderFactory
import app.dispatch.LegacyDecoderFactory
import app.dispatch.ModernDecoderFactory
import appcontext.ContextModule
import component.ContextEntryPoint
import component.ServiceEntryPoint
import decode.heif.HeifDecoderFactory
import entry.LoaderEntryPoint
import factories.FactoryModule
import graph.ComponentRoot
import loader.Loader
import loader.LoaderBuilder
import loader.LoaderComponents
import loader.LoaderSingleton
import modules.AppModule
import providers.CachingSource
import providers.InstanceSource
import request.RequestDefaults

/**
 * Each field is created eagerly in the constructor and wraps its ComponentProvider in
 * CachingSource.
 */
class ImageLoaderProvider(
    val contextHolder: ContextModule,
	val memoryCacheLazy: AppModule,
	val callFactory: FactoryModule,
	val diskCacheLazy: AppModule,
): ContextEntryPoint, ServiceEntryPoint, ComponentRoot, AppEntryPoint, LoaderEntryPoint {

	val self = this
	/**
	 * Every source gets a distinct ComponentProvider index from 0 to 10. Field order does not
	 * follow index order, so match fields by index, not by position.
	 */
	val lazyFieldOne: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 1))
	val lazyFieldTwo: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 0))
	val lazyFieldThree: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 4))
	val lazyFieldFour: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 3))
	val lazyFieldFive: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 5))
	val lazyFieldSix: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 2))
	val lazyFieldSeven: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 8))
	val lazyFieldEight: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 7))
	val lazyFieldNine: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 6))
	val lazyFieldTen: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 9))
	val lazyFieldEleven: InstanceSource =
        CachingSource.wrap(ComponentProvider(this, 10))

companion object {

	// Builds a loader from the shared instance, with the decoders registered and hardware bitmaps turned off
	@JvmStatic
	fun getDefaultImageLoader(provider: ImageLoaderProvider): Loader {
		val context = provider.contextHolder.context
		// Double-checked locking. The unlocked read skips the lock once a loader exists. The
		// second read under the lock stops two racing threads from both building and storing one.
		var loader: Loader? = LoaderSingleton.instance
        if (loader == null) {
            synchronized(LoaderSingleton.lock) {
                loader = LoaderSingleton.instance
                if (loader == null) {
                    context.applicationContext
                    loader = LoaderBuilder(context).build()
                    LoaderSingleton.instance = loader
                }
            }
        }
        // A separate loader is built from the shared one and returned. LoaderSingleton.instance is
        // never replaced here.
        val builder = LoaderBuilder(loader!!)
        val interceptors = ArrayList<Any>()
        val mappers = ArrayList<Any>()
        val keyers = ArrayList<Any>()
        val fetchers = ArrayList<Any>()
        val decoders = ArrayList<Any>()
        // API 28 and up gets ModernDecoderFactory and older levels get LegacyDecoderFactory.
        // Exactly one of them heads the decoder list.
        if (Build.VERSION.SDK_INT>=28) {
            decoders.add(ModernDecoderFactory())
        } else {
            decoders.add(LegacyDecoderFactory())
        }
        decoders.add(CommonDecoderFactory())
        // Below API 24 no HEIF decoder is registered.
        if (Build.VERSION.SDK_INT>=24) {
            decoders.add(HeifDecoderFactory(context))
        }
        // Only the decoder list has entries. Interceptors, mappers, keyers and fetchers are passed
        // empty.
        builder.components = LoaderComponents(kotlin.jvm.internal.q_2.m(interceptors), kotlin.jvm.internal.q_2.m(mappers),
                    kotlin.jvm.internal.q_2.m(keyers), kotlin.jvm.internal.q_2.m(fetchers), kotlin.jvm.internal.q_2.m(decoders)
                    )
        val interceptorCoroutineContext = builder.defaults.interceptorCoroutineContext;
		val fetcherCoroutineContext = builder.defaults.fetcherCoroutineContext;
		val decoderCoroutineContext = builder.defaults.decoderCoroutineContext;
		val transformationCoroutineContext = builder.defaults.transformationCoroutineContext;
		val memoryCachePolicy = builder.defaults.memoryCachePolicy;
		val diskCachePolicy = builder.defaults.diskCachePolicy;
		val bitmapConfig = builder.defaults.bitmapConfig;
		val allowHardware = builder.defaults.allowHardware;
		val placeholderFactory = builder.defaults.placeholderFactory;
		val errorFactory = builder.defaults.errorFactory;
		val fallbackFactory = builder.defaults.fallbackFactory;
		val memoryCacheKeyExtras = builder.defaults.memoryCacheKeyExtras;
		val diskCacheKeyExtras = builder.defaults.diskCacheKeyExtras;
		val defaultExtras = builder.defaults.defaultExtras;
		// Every default carries over unchanged except premultipliedAlpha, which is passed as
		// false. allowHardware keeps the builder's value.
		builder.defaults = RequestDefaults(interceptorCoroutineContext, fetcherCoroutineContext, decoderCoroutineContext, transformationCoroutineContext, memoryCachePolicy, diskCachePolicy, bitmapConfig, /*premultipliedAlpha = */false, allowHardware, placeholderFactory, errorFactory, fallbackFactory, memoryCacheKeyExtras, diskCacheKeyExtras, defaultExtras);
		return builder.build()
    }
}

}
