package app.di;

import app.injection.ListenerRegistry;
import z2.c_2;

/**
 * Builds a new ListenerRegistry on every get(); this class caches nothing.
 */
public final class InstanceProvider implements c_2 {
    @Override
    public final Object get() {
        return new ListenerRegistry();
    }
}
