/*
 * Interface that adds a Java Field and a signature string to three parent types.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldDescriptor extends lj2, wf2, a84 {
    Field getJavaField();

    String getSignature();
}
