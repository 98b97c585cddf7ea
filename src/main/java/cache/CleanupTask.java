/*
 * Coroutine body that keeps a JournalCache within its limits while holding the cache lock. It
 * trims the cache to size and rewrites the journal once redundant operations reach 2000. Any
 * failure is recorded in a flag rather than thrown. create and invoke follow the suspend-lambda
 * protocol: invoke builds a fresh task for the same cache and runs invokeSuspend on it straight
 * away.
 */
package cache;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CleanupTask extends SuspendLambda implements Function2 {

    public final JournalCache cache;

    public CleanupTask(final JournalCache cache, final Continuation<? super CleanupTask> continuation) {
        super(2, (Continuation) continuation);
        this.cache = cache;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return (Continuation) new CleanupTask(cache, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((CleanupTask) create((Object) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        p2.n_2.m2((Object) o);
        final JournalCache cache = this.cache;
        synchronized (cache) {
            // An uninitialized or closed cache is left alone, and the task finishes with Unit
            // without touching any files.
            if (!cache.initialized || cache.closed) {
                return Unit.INSTANCE;
            }
            try {
                // lets the checked IOException be caught
                if (false) {
                    throw (IOException) null;
                }
                this.cache.trimToSize();
            } catch (IOException unused) {
                // The trim failure is only recorded in trimFailed; the rebuild step below still
                // runs.
                cache.trimFailed = true;
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Example: with 1999 redundant journal lines nothing is rebuilt, while at 2000 the
                // journal is rewritten.
                if (this.cache.redundantOpCount >= 2000) {
                    this.cache.rebuildJournal();
                }
            } catch (IOException unused2) {
                cache.rebuildFailed = true;
                // After a failed rebuild the writer is replaced, so later journal writes do not go
                // to the writer whose rebuild failed.
                cache.journalWriter = l4.c_2.l(new n5.f());
            }
        }
        return Unit.INSTANCE;
    }
}
