// The generated Hilt code's merged supplier lambda; kind 8 supplies the application's singleton component.
package lambdas;

import android.app.Application;

import app.di.ImageLoaderProvider;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import factories.FactoryModule;
import modules.AppModule;

public final class ComponentSupplierLambda implements ComponentSupplier {
    public final Object owner;
    public final int kind;

    public ComponentSupplierLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind != 8) {
            throw new AssertionError(kind);
        }
        // The application's singleton component, over the application as its context.
        return new ImageLoaderProvider(new ApplicationContextModule((Application) owner), new AppModule(), new FactoryModule(), new AppModule());
    }
}
