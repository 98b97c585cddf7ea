/*
 * A runtime-retained annotation holding a single allowUnsafeNonAsciiValues flag that is false
 * unless set.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeNonAsciiFlag {
    boolean allowUnsafeNonAsciiValues() default false;
}
