/*
 * Contract for a capture host that exposes its renderer, scope, logger, state flags and
 * parameters, and accepts new parameters through attach.
 */
package unnamed;

public interface ScreenCaptureHost {

    public DX11Mirror getRenderer();

    public TaskScope getScope();

    public EventLogger getLogger();

    public boolean isActive();

    public boolean isRunning();

    public CaptureParams getParams();

    public void attach(CaptureParams params);

}
