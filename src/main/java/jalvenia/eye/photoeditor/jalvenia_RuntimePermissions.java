/*
 * Memberless marker annotation for types, recorded in class files but not visible through
 * reflection at runtime.
 */
package jalvenia.eye.photoeditor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface jalvenia_RuntimePermissions {}
