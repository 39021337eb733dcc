/*
 * Appends the list's toString form, such as [a, b], then the delimiter, and returns the builder's
 * whole text.
 */
package com.tordatia.baselibrary.data;

import java.util.List;

public final class ListStringAppender {
    public static String appendAndGet(StringBuilder builder, List<?> strings, String delimiter) {
        builder.append(strings);
        builder.append(delimiter);
        return builder.toString();
    }
}
