/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * the collection check the app calls.
 */
package com.ray.common.util;

import java.util.Collection;

public class CollectionVerify {

    /** True when the collection is non-null and holds at least one element. */
    public static boolean isEffective(Collection<?> c) {
        return c != null && !c.isEmpty();
    }
}
