// Stand-in for the host application's class.
package org.jkiss.utils;

import java.util.Objects;

public class CommonUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean equalObjects(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }
}
