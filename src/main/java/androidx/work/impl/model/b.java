/*
 * Records tags for a work spec by inserting one WorkTag per element of the set, each pairing that
 * tag with the same workSpecId. An empty set inserts nothing; b only forwards to a.
 */
package androidx.work.impl.model;

import java.util.Iterator;
import java.util.Set;

import support.KotlinSupport;

// Inserts one WorkTag per tag for the given work spec.
public abstract class b {
    public static void a(WorkTagDao dao, String workSpecId, Set tags) {
        KotlinSupport.checkNotNullParameter(workSpecId, "id");
        KotlinSupport.checkNotNullParameter(tags, "tags");
        Iterator<String> it = tags.iterator();
        while (it.hasNext()) {
            dao.insert(new WorkTag(it.next(), workSpecId));
        }
    }

    public static void b(WorkTagDao dao, String workSpecId, Set tags) {
        a(dao, workSpecId, tags);
    }
}
