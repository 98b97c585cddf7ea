package app.welrinor;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;

import ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel;

/**
 * Passes the view model's current bitmap to the colour callback when enabled.
 */
public final class BitmapSaveAction extends m3.i implements Function2 {
    public final WelriNorViewModel viewModel;
    public final boolean enabled;
    public final c2.r_2 colorCallback;

    public BitmapSaveAction(WelriNorViewModel welriNorViewModel, boolean enabled, c2.r_2 colorCallback, k3.e continuation) {
        super(2, continuation);
        this.viewModel = welriNorViewModel;
        this.enabled = enabled;
        this.colorCallback = colorCallback;
    }

    @Override
    public final k3.e create(Object obj, k3.e continuation) {
        boolean enabled = this.enabled;
        c2.r_2 colorCallback = this.colorCallback;
        // The flag and callback are copied into each new instance.
        BitmapSaveAction bitmapSaveAction = new BitmapSaveAction(this.viewModel, enabled, colorCallback, continuation);
        return bitmapSaveAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BitmapSaveAction bitmapSaveAction = (BitmapSaveAction) create((h4.b0_2) obj, (k3.e) obj2);
        g3.y_2 unit = g3.y_2.a;
        bitmapSaveAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p2.n_2.m2(obj);
        Bitmap bitmap = this.viewModel.getBitmap();
        // Does nothing when no bitmap is loaded or the action is disabled; the callback never gets
        // null.
        if (bitmap != null && this.enabled) {
            this.colorCallback.b(bitmap);
        }
        return g3.y_2.a;
    }
}
