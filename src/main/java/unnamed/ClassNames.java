/*
 * Caches the JVM class name for each Kotlin class reference in a shared concurrent map, so repeat
 * lookups skip the Java class mapping.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class ClassNames {
    public static final ConcurrentHashMap nameCache = new ConcurrentHashMap();

    public static final String getClassName(KClass classifier) {
        classifier.getClass();
        ConcurrentHashMap map = nameCache;
        String name = (String) map.get(classifier);
        // Two threads may both miss and both store a name for the same class; both put the same
        // string, so either write can win.
        if (name == null) {
            Class javaClass = JvmClassMappingKt.getJavaClass(classifier);
            name = javaClass.getName();
            map.put(classifier, name);
        }

        return name;
    }
}
