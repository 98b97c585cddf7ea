/*
 * Sink wrapper that swallows IOExceptions from writes, flushes and closes. Each failure sets
 * hasErrors and passes the exception to onException. After that, writes drop their bytes instead
 * of reaching the wrapped sink.
 */
package cache;

import java.io.IOException;

public final class FaultHidingSink extends n5.q_2 {

    public final t3.c_2 onException;
    public boolean hasErrors;

    public FaultHidingSink(final n5.h0 sink, final SwitchLambda lambda) {
        super(sink);
        this.onException = lambda;
    }

    
    @Override
    public final void B(final n5.i source, final long n) {
        if (this.hasErrors) {
            // The n bytes are still taken from source, so the caller's buffer advances as if the
            // write had succeeded.
            source.skip(n);
            return;
        }
        try {
            // lets the checked IOException be caught
            if (false) {
                throw (IOException) null;
            }
            super.B(source, n);
        } catch (IOException ex) {
            this.hasErrors = true;
            this.onException.invoke(ex);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException ex) {
            // Unlike B, flush and close still call the wrapped sink after an earlier error, and
            // each new failure calls the callback again.
            this.hasErrors = true;
            this.onException.invoke(ex);
        }
    }

    @Override
    public final void close() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException ex) {
            this.hasErrors = true;
            this.onException.invoke(ex);
        }
    }
}
