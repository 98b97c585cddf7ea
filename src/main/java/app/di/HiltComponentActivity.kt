// The Hilt entry-point base of the app's activities, as Hilt's generated Hilt_<Activity> classes make it.
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.injection.ViewModelFactoryProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

abstract class HiltComponentActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.createFactory(this, super.defaultViewModelProviderFactory)
}
