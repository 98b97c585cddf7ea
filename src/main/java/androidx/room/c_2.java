/*
 * Lets a QueryInterceptorDatabase callback be queued on an executor: the constructor stores the
 * database and a selector, and run() calls the static callback that selector picks, with the
 * database as its only argument.
 */
package androidx.room;

// Runs one of several QueryInterceptorDatabase callbacks, picked by a.
public final class c_2 implements Runnable {
    public final int a;
    public final QueryInterceptorDatabase b;

    public c_2(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.a = i;
        this.b = queryInterceptorDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        QueryInterceptorDatabase queryInterceptorDatabase = this.b;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.Q(queryInterceptorDatabase);
                return;
            case 1:
                QueryInterceptorDatabase.M(queryInterceptorDatabase);
                return;
            case 2:
                QueryInterceptorDatabase.K(queryInterceptorDatabase);
                return;
            case 3:
                QueryInterceptorDatabase.H(queryInterceptorDatabase);
                return;
            case 4:
                QueryInterceptorDatabase.L(queryInterceptorDatabase);
                return;
            // Any selector other than 0 to 4, negative ones included, ends up here and calls c, so
            // an out-of-range value still runs c rather than throwing.
            default:
                QueryInterceptorDatabase.c(queryInterceptorDatabase);
                return;
        }
    }
}
