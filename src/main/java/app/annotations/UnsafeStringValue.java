/*
 * A runtime annotation taking one required string and an allowUnsafeNonAsciiValues flag defaulting
 * to false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeStringValue {
    boolean allowUnsafeNonAsciiValues() default false;

    String value();
}
