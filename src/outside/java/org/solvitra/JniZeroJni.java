/*
 * Supplies the JniZero native bindings: get() returns an instance installed through
 * setInstanceForTesting when one is set, otherwise a new JniZeroJni whose setJniClassLoader
 * forwards to a static method on GEN_JNI.
 */
package org.solvitra;

class JniZeroJni implements JniZero.Natives {

    public JniZeroJni() {}

    public static JniZero.Natives get() {
        if (sOverride != null && sOverride.value != null) {
            return (JniZero.Natives) sOverride.value;
        }
        return new JniZeroJni();
    }

    public static void setInstanceForTesting(JniZero.Natives instance) {
        if (sOverride == null) {
            sOverride = JniTestInstanceHolder.create();
        }
        // Passing null keeps the holder but clears its value, so get() falls back to a new
        // JniZeroJni.
        sOverride.value = instance;
    }

    private static JniTestInstanceHolder sOverride;

    @Override
    public void setJniClassLoader(ClassLoader classLoader) {
        GEN_JNI.org_jni_1zero_JniZero_setJniClassLoader(classLoader);
    }
}
