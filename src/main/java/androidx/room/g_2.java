package androidx.room;

// Runs one of several QueryInterceptorStatement callbacks, picked by a.
public final class g_2 implements Runnable {
    public final int a;
    public final QueryInterceptorStatement b;

    public g_2(QueryInterceptorStatement queryInterceptorStatement, int i) {
        this.a = i;
        this.b = queryInterceptorStatement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        QueryInterceptorStatement queryInterceptorStatement = this.b;
        switch (i) {
            case 0:
                QueryInterceptorStatement.H(queryInterceptorStatement);
                return;
            case 1:
                QueryInterceptorStatement.c(queryInterceptorStatement);
                return;
            case 2:
                QueryInterceptorStatement.I(queryInterceptorStatement);
                return;
            case 3:
                QueryInterceptorStatement.J(queryInterceptorStatement);
                return;
            // Any other selector, 4 or otherwise, negatives included, calls a.
            default:
                QueryInterceptorStatement.a(queryInterceptorStatement);
                return;
        }
    }
}
