/*
 * Implements the Compose disposable-effect result, whose dispose is called when the effect leaves
 * composition.
 */
package com.selletra.screenshot;

import androidx.compose.runtime.DisposableEffectResult;

public final class ScreenshotBoxKt$ScreenshotBox$3$invoke$$inlined$onDispose$1 implements DisposableEffectResult {
    @Override
    public final void dispose() {
        throw null;
    }
}
