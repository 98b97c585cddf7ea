/*
 * Holds the state of a suspended repository.readFile call, including a saved value and a file, and
 * re-enters readFile with itself when resumed.
 */
package app.settings;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import settings.SettingsRepository;

public final class FileContinuation extends ContinuationImpl {
    public Object savedValue;
    public File file;
    public Object result;
    public int label;
    public final SettingsRepository repository;

    public FileContinuation(SettingsRepository settingsRepository, Continuation continuation) {
        super(continuation);
        this.repository = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        // Only result and label change here. savedValue and file keep whatever they held when the
        // call suspended.
        return this.repository.readFile(this);
    }
}
