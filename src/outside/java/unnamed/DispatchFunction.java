/*
 * Packs many unrelated one-argument actions into one ActionHandler: invoke switches on the
 * selector byte fixed at construction and casts its argument to the type that case expects. The
 * cases cover respond and call hook registration, codec sort keys, path canonicalising, listener
 * fan-out, option toggling, and dependency registrations for the app and the RTSP module. Many
 * cases simply return Unit.INSTANCE or Boolean.TRUE. A selector outside 0 to 28 accepts only null.
 */
package unnamed;

import info.garbetia.screenstream.app.AdMob;
import info.garbetia.screenstream.app.AppStreamingAnalytics;
import info.garbetia.screenstream.app.AppStreamingSessionAnalyticsFactory;
import info.garbetia.screenstream.common.analytics.StreamingAnalytics;
import info.garbetia.screenstream.common.analytics.StreamingSessionAnalyticsFactory;
import info.garbetia.screenstream.notification.StreamingModuleNotificationsImpl;
import info.garbetia.screenstream.rtsp.RtspStreamingModule;
import info.garbetia.screenstream.rtsp.internal.AudioCodecInfo;
import info.garbetia.screenstream.rtsp.internal.Codec$Audio;
import info.garbetia.screenstream.rtsp.internal.Codec$Audio$AAC;
import info.garbetia.screenstream.rtsp.internal.Codec$Audio$G711;
import info.garbetia.screenstream.rtsp.internal.Codec$Audio$OPUS;
import info.garbetia.screenstream.rtsp.internal.Codec$Video$AV1;
import info.garbetia.screenstream.rtsp.internal.Codec$Video$H264;
import info.garbetia.screenstream.rtsp.internal.Codec$Video$H265;
import info.garbetia.screenstream.rtsp.internal.RtspStreamingService;
import info.garbetia.screenstream.rtsp.internal.VideoCodecInfo;
import info.garbetia.screenstream.rtsp.internal.rtsp.server.NetworkHelper;
import info.garbetia.screenstream.rtsp.settings.RtspSettings;
import info.garbetia.screenstream.rtsp.settings.RtspSettingsImpl;
import info.garbetia.screenstream.settings.AppSettings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DispatchFunction implements ActionHandler {

    /**
     * Chooses the invoke branch and never changes after construction.
     */
    public final byte selector;

    // Always selects case 17.
    public DispatchFunction(int i) {
        this.selector = 17;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Adds a respond interceptor to the call's respond-hook list. It carries a
                // response block built from the owning service's response configuration, is named
                // onCallRespond and sits in the default phase.
                ResultValue resultValue = (ResultValue) obj;
                ResponseConfig responseConfig = ((ServiceHolder) resultValue.owner).service.responseConfig();
                RespondState respondState = new RespondState();
                RespondBlock respondBlock = new RespondBlock(responseConfig, respondState, resultValue, null);
                ArrayList callRespondHooks = resultValue.callRespondHooks;
                Hook respondHook = HookRegistry.respondHook;
                PhaseOrder phaseOrder = PhaseOrder.DEFAULT;
                HandlerWrapper handlerWrapper = new HandlerWrapper(respondBlock, null);
                callRespondHooks.add(new InterceptorEntry(respondHook,
                        new HookLambda(respondHook, resultValue, "onCallRespond", handlerWrapper, phaseOrder, (byte) 5)));
                return Unit.INSTANCE;
            case 1:
                return ArgumentChecker.convert(obj);
            case 2:
                Event event = (Event) obj;
                return Boolean.TRUE;
            case 3:
                Target target = (Target) obj;
                Class targetClass = target.getClass();
                String name = Reflection.factory.of(targetClass).getSimpleName();
                // A class for which Reflection reports no simple name yields "(unknown)".
                return name == null ? "(unknown)" : name;
            case 4:
                Marker marker = (Marker) obj;
                return Unit.INSTANCE;
            case 5:
                AudioCodecInfo audioInfo = (AudioCodecInfo) obj;
                // Sort key: hardware-accelerated audio codecs get 0 and the others 1, so an
                // ascending sort on this key puts them first.
                return audioInfo.isHardwareAccelerated() ? Integer.valueOf(0) : Integer.valueOf(1);
            case 6:
                AudioCodecInfo audioInfo2 = (AudioCodecInfo) obj;
                Codec$Audio audioCodec = audioInfo2.getCodec();
                Object audioOrder = null;
                // Ranks OPUS 0, AAC 1 and G711 2. Any other codec reaches Invariants.fail, and
                // null is returned if that call returns.
                if (audioCodec.equals(Codec$Audio$OPUS.INSTANCE)) {
                    audioOrder = 0;
                } else if (audioCodec.equals(Codec$Audio$AAC.INSTANCE)) {
                    audioOrder = 1;
                } else if (audioCodec.equals(Codec$Audio$G711.INSTANCE)) {
                    audioOrder = 2;
                } else {
                    Invariants.fail();
                }
                return audioOrder;
            case 7:
                VideoCodecInfo videoInfo = (VideoCodecInfo) obj;
                Object videoCodec = videoInfo.getCodec();
                Object videoOrder = null;
                // Video uses the same ranking scheme: H264 0, H265 1, AV1 2.
                if (videoCodec.equals(Codec$Video$H264.INSTANCE)) {
                    videoOrder = 0;
                } else if (videoCodec.equals(Codec$Video$H265.INSTANCE)) {
                    videoOrder = 1;
                } else if (videoCodec.equals(Codec$Video$AV1.INSTANCE)) {
                    videoOrder = 2;
                } else {
                    Invariants.fail();
                }
                return videoOrder;
            case 8:
                VideoCodecInfo videoInfo2 = (VideoCodecInfo) obj;
                // Four-way key: hardware with CBR gets 0, hardware without CBR 1, CBR without
                // hardware 2, and neither 3. For example, a software encoder with CBR support gets
                // 2.
                return videoInfo2.isHardwareAccelerated() && videoInfo2.isCBRModeSupported() ? Integer.valueOf(0)
                        : videoInfo2.isHardwareAccelerated() && !videoInfo2.isCBRModeSupported() ? Integer.valueOf(1)
                        : !videoInfo2.isHardwareAccelerated() && videoInfo2.isCBRModeSupported() ? Integer.valueOf(2)
                        : Integer.valueOf(3);
            case 9:
                Marker marker2 = (Marker) obj;
                return Unit.INSTANCE;
            case 10:
                // Returns a fresh store on every call, never a shared one.
                return new MutableStore();
            case 11:
                return Unit.INSTANCE;
            case 12:
                File file = (File) obj;
                String absolutePath;
                try {
                    // Canonicalising resolves . and .. segments, so a path such as a/./b/../c
                    // becomes the absolute path of a/c.
                    absolutePath = file.getCanonicalFile().getAbsolutePath();
                } catch (IOException e) {
                    // sneakyThrow always throws, rethrowing the IOException unchecked. The outer
                    // throw only lets the case end without a return value.
                    throw sneakyThrow(e);
                }
                return new PathHolder(absolutePath);
            case 13:
                Marker marker3 = (Marker) obj;
                return Unit.INSTANCE;
            case 14:
                Marker marker4 = (Marker) obj;
                return Unit.INSTANCE;
            case 15:
                Trigger trigger = (Trigger) obj;
                return Unit.INSTANCE;
            case 16:
                Trigger trigger2 = (Trigger) obj;
                return Unit.INSTANCE;
            case 17:
                // Delegates straight to the producer, so a handler built with the int constructor
                // just calls produce.
                return ((Producer) obj).produce();
            case 18:
                // Callbacks run in list order while Listeners.lock is held. The size is read once,
                // so entries appended during the loop are not called in this pass.
                synchronized (Listeners.lock) {
                    List callbacks = Listeners.callbacks;
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((ActionHandler) callbacks.get(i)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 19:
                // The selector here is always 19, and that value is passed on to the new toggle.
                return new ColorModeToggle(this.selector).invoke(obj);
            case 20:
                Options options = (Options) obj;
                // Returns a copy of the options with enabled inverted; for example, true becomes
                // false.
                return Options.copy$default(options, false, null, null, !options.enabled, false, 0, 55);
            case 21:
                Listener listener2 = (Listener) obj;
                return Boolean.TRUE;
            case 22:
                ResultValue resultValue2 = (ResultValue) obj;
                // Adds a handler on ConfigRoot.callHook to the call's hook list.
                resultValue2.hooks.add(new HookHandler(ConfigRoot.callHook, new Handler(resultValue2, null, (byte) 4)));
                return Unit.INSTANCE;
            case 23:
                ((Toggle) obj).active = false;
                return Unit.INSTANCE;
            case 24:
                Tools.reset((Node) obj, 0);
                return Unit.INSTANCE;
            case 25:
                Marker marker5 = (Marker) obj;
                return Unit.INSTANCE;
            case 26:
                ((Dismissable) obj).close(null);
                return Unit.INSTANCE;
            case 27:
                SessionRegistry registry = (SessionRegistry) obj;
                // getClass() dereferences the registry, so a null argument fails here before any
                // registration.
                registry.getClass();
                // Registers five app-level implementations. The analytics class is also exposed as
                // StreamingAnalytics, the session analytics factory as both
                // StreamingSessionAnalyticsFactory and SessionAnalytics, and the notifications
                // implementation as NotificationsApi. Each alias is attached to the binding
                // returned just before it.
                Registry.register(registry, Reflection.factory.of(AdMob.class), new Initializer((byte) 11), false);
                Binding analyticsBinding = Registry.register(registry, Reflection.factory.of(AppStreamingAnalytics.class), new Initializer((byte) 12), false);
                Registry.alias(analyticsBinding, Reflection.factory.of(StreamingAnalytics.class));
                Binding sessionAnalyticsBinding = Registry.register(registry, Reflection.factory.of(AppStreamingSessionAnalyticsFactory.class), new Initializer((byte) 13), true);
                Registry.alias(sessionAnalyticsBinding, Reflection.factory.of(StreamingSessionAnalyticsFactory.class));
                Registry.alias(sessionAnalyticsBinding, Reflection.factory.of(SessionAnalytics.class));
                Binding notificationsBinding = Registry.register(registry, Reflection.factory.of(StreamingModuleNotificationsImpl.class), new Initializer((byte) 14), false);
                Registry.alias(notificationsBinding, Reflection.factory.of(NotificationsApi.class));
                Registry.register(registry, Reflection.factory.of(AppSettings.class), new Initializer((byte) 15), true);
                return Unit.INSTANCE;
            case 28:
                SessionRegistry registry2 = (SessionRegistry) obj;
                registry2.getClass();
                // Registers the RTSP module, also exposed as Stream; the streaming service as a
                // singleton; the network helper; and the settings implementation, exposed as
                // RtspSettings.
                Binding moduleBinding = Registry.register(registry2, Reflection.factory.of(RtspStreamingModule.class), new Initializer((byte) 16), false);
                Registry.alias(moduleBinding, Reflection.factory.of(Stream.class));
                Registry.registerSingleton(registry2, Reflection.factory.of(RtspStreamingService.class), new Initializer((byte) 17));
                Registry.register(registry2, Reflection.factory.of(NetworkHelper.class), new Initializer((byte) 18), false);
                Binding settingsBinding = Registry.register(registry2, Reflection.factory.of(RtspSettingsImpl.class), new Initializer((byte) 19), false);
                Registry.alias(settingsBinding, Reflection.factory.of(RtspSettings.class));
                return Unit.INSTANCE;
            default:
                // Unknown selectors accept only null and return Unit; any other argument goes to
                // Assertions.fail.
                if (obj == null) {
                    return Unit.INSTANCE;
                }
                Assertions.fail();
                return null;
        }
    }

    /**
     * Stores the selector as given; any value outside 0 to 28 falls to the default case.
     */
    public DispatchFunction(byte b) {
        this.selector = b;
    }

    /**
     * The object argument is ignored and only the selector is stored.
     */
    public DispatchFunction(Object obj, byte b) {
        this.selector = b;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
