/*
 * Splits a WorkGenerationalId into its work spec id and generation and passes both to
 * SystemIdInfoDao, either to look up or to remove the matching entry. A null id fails its check
 * before the DAO is called; c and d only forward to a and b.
 */
package androidx.work.impl.model;

import support.KotlinSupport;

// SystemIdInfoDao lookups keyed by a WorkGenerationalId.
public abstract class a_2 {
    public static SystemIdInfo a(SystemIdInfoDao dao, WorkGenerationalId id) {
        KotlinSupport.checkNotNullParameter(id, "id");
        return dao.getSystemIdInfo(id.getWorkSpecId(), id.getGeneration());
    }

    public static void b(SystemIdInfoDao dao, WorkGenerationalId id) {
        KotlinSupport.checkNotNullParameter(id, "id");
        dao.removeSystemIdInfo(id.getWorkSpecId(), id.getGeneration());
    }

    public static SystemIdInfo c(SystemIdInfoDao dao, WorkGenerationalId id) {
        return a(dao, id);
    }

    public static void d(SystemIdInfoDao dao, WorkGenerationalId id) {
        b(dao, id);
    }
}
