/*
 * On each collection, picks the payload type and wrapper mode from the stored kind. A finished
 * collection reports Unit, and a suspension is passed back unchanged.
 */
package app.settings;

import app.flow.MappingCollector;
import app.ui.components.PressTracker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import settings.SettingsRepository;

/**
 * Flow that collects upstream through a MappingCollector built from the downstream collector and payload.
 */
public final class SwitchingFlow implements Flow
{
    public final int kind;
    public final Flow upstream;
    public final Object payload;

    public SwitchingFlow(Flow flow, Object payload, int kind)
    {
        this.kind = kind;
        this.upstream = flow;
        this.payload = payload;
    }

    // kind selects which wrapping collector receives the upstream values
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation)
    {
        Object payload;
        Flow upstream;
        Unit unit = Unit.INSTANCE;
        switch (this.kind)
        {
            case 0 :
                upstream = this.upstream;
                payload = this.payload;
                // Kind 0 treats the payload as a SettingsRepository and uses mode 2. A payload of
                // any other type fails here with ClassCastException when collection starts.
                Object collect = upstream.collect(new MappingCollector(collector, (SettingsRepository) payload, 2), continuation);
                // A suspended marker is passed up so the caller suspends. Any other result is
                // reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            default :
                // Every kind other than 0, negatives included, treats the payload as a
                // PressTracker and uses mode 3.
                upstream = this.upstream;
                payload = this.payload;
                Object collect2 = upstream.collect(new MappingCollector(collector, (PressTracker) payload, 3), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
        }
    }
}
