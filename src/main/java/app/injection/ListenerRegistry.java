/*
 * Keeps a HashSet of listeners and walks it in dispatchToListeners, which runs only on the main
 * thread.
 */
package app.injection;

import android.os.Looper;

import app.icons.PickColorShapes;

import java.util.HashSet;
import java.util.Iterator;

import app.ads.n_2;

public final class ListenerRegistry {
    public final HashSet listeners;

    public ListenerRegistry() {
        // A HashSet gives no iteration order and ignores duplicate entries.
        this.listeners = new HashSet();
    }

    public final void dispatchToListeners() {
        // the main thread is looked up once and cached
        if (n_2.a == null) {
            n_2.a = Looper.getMainLooper().getThread();
        }
        // Any other thread gets an IllegalStateException before the set is touched.
        if (Thread.currentThread() != n_2.a) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            PickColorShapes.checkNullCast(it.next());
            throw null;
        }
    }
}
