/*
 * Map helpers plus two file utilities. toMap, optimizeMap and mapOfPairs choose their result by
 * entry count: none gives the shared z_2.a value, one goes through n_2.G1 or n_2.p2, and more give
 * an insertion-ordered LinkedHashMap filled by putAll or putAllPairs. resolveCacheDir places an
 * image_cache directory under a given file, and deleteRecursively removes a tree and reports
 * whether every entry is gone.
 */
package app.util;

import c4.o_2;

import g3.i;

import h3.b;
import h3.z_2;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import app.ads.n_2;

import r3.h_2;
import r3.j_2;
import r3.k;

public abstract class CollectionUtils extends n_2 {
    /**
     * A null from get is ambiguous, so containsKey tells a key mapped to null from a missing key:
     * {k=null} yields null, while an empty map throws NoSuchElementException.
     */
    public static Object getValue(Map map, Object obj) {
        Object value;
        n_2.E0(map, "<this>");
        value = map.get(obj);
        if (value == null && !map.containsKey(obj)) {
            throw new NoSuchElementException("Key " + obj + " is missing in the map.");
        }
        return value;
    }

    /**
     * Zero pairs return z_2.a; otherwise the result is a LinkedHashMap. A repeated key keeps its
     * first position but takes the last value, so (a,1),(a,2) gives {a=2}.
     */
    public static Map mapOf(i... pairs) {
        Map optimizeMap;
        if (pairs.length > 0) {
            optimizeMap = new LinkedHashMap(n_2.F1(pairs.length));
            putAllPairs(optimizeMap, pairs);
        } else {
            optimizeMap = z_2.a;
        }
        return optimizeMap;
    }

    /**
     * Unlike mapOf, this always returns a new LinkedHashMap, even for zero pairs.
     */
    public static LinkedHashMap linkedMapOf(i... pairs) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(n_2.F1(pairs.length));
        putAllPairs(linkedHashMap, pairs);
        return linkedHashMap;
    }

    /**
     * The source comes first and the target map second. Each element is cast to i, so any other
     * type throws ClassCastException.
     */
    public static void putAll(Iterable iterable, Map map) {
        n_2.E0(map, "<this>");
        n_2.E0(iterable, "pairs");
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            i pair = (i) it.next();
            map.put(pair.a, pair.b);
        }
    }

    public static void putAllPairs(Map map, i[] pairs) {
        n_2.E0(map, "<this>");
        n_2.E0(pairs, "pairs");
        for (i pair : pairs) {
            map.put(pair.a, pair.b);
        }
    }

    // Keeps "image_cache" as is when it is rooted, else resolves it against the given file.
    public static File resolveCacheDir(File file) {
        File cacheDir = new File("image_cache");
        String path = cacheDir.getPath();
        String path2 = path;
        n_2.D0(path, "getPath(...)");
        char separator = File.separatorChar;
        int firstSeparator = o_2.P2(path2, separator, 0, false, 4);
        int rootLength = 0;
        if (firstSeparator == 0) {
            if (path2.length() <= 1 || path2.charAt(1) != separator) {
                return cacheDir;
            }
            int secondSeparator = o_2.P2(path2, separator, 2, false, 4);
            if (secondSeparator < 0) {
                return cacheDir;
            }
            rootLength = o_2.P2(path2, separator, secondSeparator + 1, false, 4);
            if (rootLength < 0) {
                rootLength = path2.length();
            } else {
                rootLength++;
            }
        } else if (firstSeparator > 0 && path2.charAt(firstSeparator - 1) == ':') {
            rootLength = firstSeparator + 1;
        } else if (firstSeparator == -1 && o_2.J2(path2, ':')) {
            rootLength = path2.length();
        }
        // A positive rootLength counts as rooted, so image_cache is returned unchanged and file is
        // ignored.
        if (rootLength > 0) {
            return cacheDir;
        }
        String string = file.toString();
        n_2.D0(string, "toString(...)");
        // An empty file string yields plain "image_cache"; otherwise a separator may be inserted,
        // as in "/data" + '/' + "image_cache".
        if (string.length() == 0 || o_2.J2(string, separator)) {
            return new File(string.concat(path2));
        }
        return new File(string + separator + path2);
    }

    /**
     * A Collection is judged by its input size before copying, so three pairs sharing one key
     * still yield a one-entry LinkedHashMap. Other iterables are copied first and judged by the
     * copy's size, so duplicates can bring them down to the single-entry path.
     */
    public static Map toMap(Iterable iterable) {
        Map mutableMap;
        n_2.E0(iterable, "<this>");
        boolean isCollection = iterable instanceof Collection;
        Map map = z_2.a;
        if (isCollection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size != 0) {
                if (size == 1) {
                    Object first;
                    if (iterable instanceof List) {
                        first = ((List) iterable).get(0);
                    } else {
                        first = iterable.iterator().next();
                    }
                    return n_2.G1((i) first);
                }
                mutableMap = new LinkedHashMap(n_2.F1(collection.size()));
                putAll(iterable, mutableMap);
                return mutableMap;
            }
            return map;
        }
        mutableMap = new LinkedHashMap();
        putAll(iterable, mutableMap);
        int size2 = mutableMap.size();
        if (size2 != 0) {
            if (size2 == 1) {
                return n_2.p2(mutableMap);
            }
        } else {
            return map;
        }
        return mutableMap;
    }

    /**
     * Maps with two or more entries are copied through toMutableMap, so the caller's map is not
     * returned for them.
     */
    public static Map optimizeMap(Map map) {
        n_2.E0(map, "<this>");
        int size = map.size();
        if (size != 0) {
            if (size == 1) {
                return n_2.p2(map);
            }
            return toMutableMap(map);
        }
        return z_2.a;
    }

    /**
     * Like mapOf, except a single pair goes to n_2.G1. The branch follows the array length, so two
     * pairs with the same key still give a one-entry LinkedHashMap.
     */
    public static Map mapOfPairs(i[] pairs) {
        Map map;
        n_2.E0(pairs, "<this>");
        int length = pairs.length;
        if (length != 0) {
            if (length != 1) {
                map = new LinkedHashMap(n_2.F1(pairs.length));
                putAllPairs(map, pairs);
            } else {
                map = n_2.G1(pairs[0]);
            }
        } else {
            map = z_2.a;
        }
        return map;
    }

    /**
     * A shallow copy that keeps the source's iteration order; later structural changes to either
     * map do not affect the other.
     */
    public static LinkedHashMap toMutableMap(Map map) {
        n_2.E0(map, "<this>");
        return new LinkedHashMap(map);
    }

    // Walks the tree bottom-up so children are deleted before their directories; true when all are gone.
    public static boolean deleteRecursively(File file) {
        b it = new h_2(new j_2(file, k.BOTTOM_UP));
        boolean success = true;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            File current = (File) it.next();
            // An entry counts as handled if delete succeeds or the entry has already vanished. One
            // failure makes the result false, but the loop goes on deleting the rest.
            if (current.delete() || !current.exists()) {
                if (success) {
                    continue;
                }
            }
            success = false;
        }
        return success;
    }
}
