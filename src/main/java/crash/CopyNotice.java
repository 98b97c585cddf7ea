// The crash screen's "copied" notice, shown once the error text is on the clipboard.
package crash;


import com.lvxingetch.pic.R;

import feedback.ToastHostState;
import feedback.ToastDuration;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.tech.imageresizershrinker.presentation.crash_screen.CrashActivity;

/**
 * Shows the "copied" message on the screen's message host and finishes when the message is gone.
 */
public final class CopyNotice extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CrashActivity activity;
    public final ToastHostState host;
    public int label;

    public CopyNotice(CrashActivity activity, ToastHostState host, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyNotice(activity, host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyNotice) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                label = 1;
                String message = activity.getString(R.string.copied);
                if (host.showToast(message, null, ToastDuration.Short, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
