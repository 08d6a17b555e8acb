/*
 * Checks that settings persist through SettingsHolder. An update is read back by a new holder on
 * the same context, and a settings file with only some values is completed with defaults. The
 * second test writes mjpeg_settings.json in the files directory directly, with the values nested
 * under a value key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import info.garbetia.screenstream.AppLaunch;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anUpdateIsReadBackByANewHolder() throws Exception {
        // Only the access settings and the network port and bind address change; the filter and
        // the other sections are copied.
        AppLaunch.updateSettings(values -> values.copy(
                new AccessSettings(5, true, null, new PinValue("97531"), false, false, 0),
                values.getImage(), values.getNetwork().copy(9090, "127.0.0.1", values.getNetwork().getFilter()), values.getBehavior(), values.getWebPage()));
        // Reading through a new holder checks the values outside the instance that saved them.
        SettingsValues read = AppLaunch.settings(new SettingsHolder(context));
        assertEquals(9090, read.getNetwork().getPort());
        assertEquals("127.0.0.1", read.getNetwork().getBindAddress());
        assertTrue(read.getAccess().pinEnabled);
        assertEquals(new PinValue("97531"), read.getAccess().pin);
    }

    @Test
    public void valuesMissingFromTheFileTakeTheirDefaults() throws Exception {
        Files.writeString(new File(context.getFilesDir(), "mjpeg_settings.json").toPath(),
                "{\"value\":{\"access\":{\"pinEnabled\":true,\"blockMinutes\":7},\"image\":{\"cropEnabled\":true}}}");
        SettingsValues read = AppLaunch.settings(new SettingsHolder(context));
        assertTrue(read.getAccess().pinEnabled);
        assertEquals(7, read.getAccess().blockMinutes);
        // The missing access values default to the NewOnModuleStart policy, a limit on wrong PINs,
        // and the PIN hidden when capture starts.
        assertEquals(PinPolicy.NewOnModuleStart, read.getAccess().pinPolicy);
        assertTrue(read.getAccess().limitWrongPins);
        assertTrue(read.getAccess().hidePinOnCaptureStart);
        // The missing image and network values default to quality 80, port 8080 and an empty
        // family filter.
        assertEquals(80, read.getImage().jpegQuality);
        assertEquals(8080, read.getNetwork().getPort());
        assertFalse(read.getNetwork().getFilter().families.iterator().hasNext());
    }
}
