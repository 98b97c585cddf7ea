/*
 * Holds the state of a suspended repository.updateEntry call, including a saved repository, and
 * re-enters updateEntry with itself when resumed.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import settings.SettingsRepository;

public final class UpdateContinuation extends ContinuationImpl {
    public SettingsRepository savedRepository;
    public Object result;
    public int label;
    public final SettingsRepository repository;

    public UpdateContinuation(SettingsRepository settingsRepository, Continuation continuation) {
        super(continuation);
        this.repository = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        // All three arguments are passed as null. updateEntry receives this object, which holds
        // the result, the flagged label and savedRepository, instead of fresh inputs.
        return this.repository.updateEntry(null, null, null, this);
    }
}
