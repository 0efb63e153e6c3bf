/*
 * Method annotation listing permission names, with an optional maximum SDK level defaulting to 0;
 * recorded in class files, not at runtime.
 */
package jalvenia.eye.photoeditor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface jalvenia_NeedsPermission {
    String[] value();
    int maxSdkVersion() default 0;
}
