/*
 * Method annotation naming the permissions a rationale method serves; recorded in class files
 * only, not readable at runtime.
 */
package jalvenia.eye.photoeditor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface jalvenia_OnShowRationale {
    String[] value();
}
