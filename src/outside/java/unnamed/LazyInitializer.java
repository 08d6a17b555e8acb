/*
 * A single ParamState whose byte type chooses which of many unrelated values invoke produces.
 * These include mutable false or empty states, a random UUID, enum descriptors, a registry, a
 * timestamp and a version parsed from java.version. Cases that construct something build a fresh
 * object on each call. Case 3 loads a native library as a side effect. Any type without a case,
 * including negative bytes, returns Boolean.TRUE.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class LazyInitializer implements ParamState {
    public final byte type;

    public LazyInitializer(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        // version stays null unless case 23 assigns it, so case 22, which only breaks, returns
        // null.
        JavaVersion version = null;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                return StateHelper.of(Boolean.FALSE);
            case 1:
                return StateHelper.of(EmptyState.VALUE);
            case 2:
                return UUID.randomUUID();
            case 3:
                // Loads the native library screen_capture_engine and returns Unit; the JVM ignores
                // a repeated load of a library already loaded by the same class loader.
                System.loadLibrary("screen_capture_engine");
                return unit;
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                return unit;
            case 7:
                return unit;
            case 8:
                return new VisibilityState(Visibility.Visible);
            case 9:
                // The scope is cancelled before it is returned, so callers receive an already
                // cancelled scope.
                ScopeHandle scope = CoroutineUtils.createScope(DispatcherHolder.DEFAULT);
                CoroutineUtils.cancelScope(scope, null);
                return scope;
            case 10:
                return StateHelper.of(Boolean.FALSE);
            case 11:
                AddressFamily[] values = AddressFamily.values();
                values.getClass();
                // Each enum case wraps every value of its enum together with the enum's fully
                // qualified name.
                return new EnumHolder(new EnumDescriptor("io.screenstream.mjpeg.networkaddress.AddressFamily", values), (byte) 1);
            case 12:
                InterfaceType[] values2 = InterfaceType.values();
                values2.getClass();
                return new EnumHolder(new EnumDescriptor("io.screenstream.mjpeg.networkaddress.InterfaceType", values2), (byte) 1);
            case 13:
                AddressCategory[] values3 = AddressCategory.values();
                values3.getClass();
                return new EnumHolder(new EnumDescriptor("io.screenstream.mjpeg.networkaddress.AddressCategory", values3), (byte) 1);
            case 14:
                return ConfigFactory.create();
            case 15:
                return new Registry();
            case 16:
                Provider provider = ProviderHolder.INSTANCE;
                return DefaultSource.INSTANCE;
            case 17:
                return new PathMeasureHolder(new PathMeasure());
            case 18:
                return StateHelper.of(Boolean.FALSE);
            case 19:
                return null;
            case 20:
                return new LazyValue();
            case 21:
                Scope2 scope2 = Dispatchers2.MAIN;
                return DispatcherRoot.INSTANCE;
            case 22:
                break;
            case 23:
                JavaVersion javaVersion = JavaVersion.UNKNOWN;
                String property = System.getProperty("java.version");
                Objects.requireNonNull(property);
                try {
                    // Splits java.version on '-' or '_'; exactly two parts give the first part as
                    // a string and the second as an int, any other count keeps the whole string
                    // with -1.
                    List parts = Strings.split(property, new char[]{'-', '_'}, 6);
                    if (parts.size() == 2) {
                        version = new JavaVersion((String) parts.get(0), Integer.parseInt((String) parts.get(1)));
                        break;
                    } else {
                        version = new JavaVersion(property, -1);
                        break;
                    }
                } catch (Throwable ignored) {
                    version = JavaVersion.UNKNOWN;
                    break;
                }
            case 24:
                return Boolean.FALSE;
            case 25:
                // Wall-clock time in milliseconds at the moment of the call, boxed as a Long.
                return Long.valueOf(System.currentTimeMillis());
            case 26:
                return null;
            case 27:
                return Logger.INSTANCE;
            case 28:
                return StateHelper.of(Boolean.FALSE);
            default:
                return Boolean.TRUE;
        }
        return version;
    }
}
