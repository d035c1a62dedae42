/*
 * Stand-in for the Android platform's hidden com.android.internal.util.Predicate: Fresco 0.12.0
 * links against it (AndroidPredicates, the memory caches, ImagePipeline) and android-all 15 no
 * longer has it.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
