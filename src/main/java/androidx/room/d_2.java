/*
 * Lets a QueryInterceptorDatabase query callback run later as a Runnable: the constructor captures
 * the database, the query, the QueryInterceptorProgram and a selector, and run() passes the first
 * three unchanged to O for selector 0 or to a otherwise.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

// Runs one of two QueryInterceptorDatabase query callbacks, picked by a.
public final class d_2 implements Runnable {
    public final int a;
    public final QueryInterceptorDatabase b;
    public final SupportSQLiteQuery c;
    public final QueryInterceptorProgram d;

    public d_2(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int i) {
        this.a = i;
        this.b = queryInterceptorDatabase;
        this.c = supportSQLiteQuery;
        this.d = queryInterceptorProgram;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        SupportSQLiteQuery supportSQLiteQuery = this.c;
        QueryInterceptorDatabase queryInterceptorDatabase = this.b;
        QueryInterceptorProgram queryInterceptorProgram = this.d;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.O(queryInterceptorDatabase, supportSQLiteQuery, queryInterceptorProgram);
                return;
            // Every selector except 0 comes here, so only 0 has to be chosen on purpose to reach
            // O.
            default:
                QueryInterceptorDatabase.a(queryInterceptorDatabase, supportSQLiteQuery, queryInterceptorProgram);
                return;
        }
    }
}
