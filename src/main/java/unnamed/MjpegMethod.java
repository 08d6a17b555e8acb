/*
 * Describes the MJPEG streaming method. It reports a fixed StreamId, a MethodDescription built
 * from icon, text and array resources, a FixedIdProvider as its foreground slot, priority 40 and
 * MjpegStreamingModuleService as its service class. Every getter returns a value set at
 * construction, and all instances share the one static MJPEG_ID.
 */
package unnamed;

import info.garbetia.screenstream.R;

import io.screenstream.mjpeg.MjpegStreamingModuleService;

public final class MjpegMethod implements Stream {
    public static final StreamId MJPEG_ID = new StreamId("MJPEG");
    public final StreamId id = MjpegMethod.MJPEG_ID;
    public final MethodDescription description = new MethodDescription(R.drawable.mjpeg_method_24px, R.string.mjpeg_method_title,
            R.string.mjpeg_method_summary, R.string.mjpeg_method_intro, R.string.mjpeg_method_conditions,
            R.array.mjpeg_method_benefits, R.array.mjpeg_method_things_to_know);
    public final FixedIdProvider foregroundSlot = new FixedIdProvider();

    @Override
    public final MethodDescription getDescription() {
        return this.description;
    }

    @Override
    public final ForegroundSlot getForegroundSlot() {
        return this.foregroundSlot;
    }

    @Override
    public final StreamId getId() {
        return this.id;
    }

    @Override
    public final int getPriority() {
        return 40;
    }

    @Override
    public final Class getServiceClass() {
        return MjpegStreamingModuleService.class;
    }
}
