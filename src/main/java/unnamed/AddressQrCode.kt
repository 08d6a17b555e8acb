/*
 * Encodes a URL as a QR code on a background thread and hands the resulting image, or the failed
 * flag, to QrCodeBox for display. A new URL resets both and starts encoding again.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import io.nayuki.qrcodegen.DataTooLongException
import io.nayuki.qrcodegen.QrCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each module is drawn 4 pixels square.
 */
private const val MODULE_PIXELS = 4
/**
 * The quiet zone is 4 modules wide on each side.
 */
private const val QUIET_ZONE = 4

/**
 * The QR code of a stream's URL in its box (QrCodeBox): made off the main thread; a URL that no code
 * can hold sets the failed flag.
 */
@Composable
fun AddressQrCode(url: String) {
    // Keyed on the URL, so a new URL starts with no image while its code is being made.
    var image by remember(url) { mutableStateOf<ImageBitmap?>(null) }
    val failed = remember(url) { mutableStateOf(false) }
    // A new URL cancels the running encoding and starts a fresh one.
    LaunchedEffect(url) {
        try {
            // Uses medium error correction.
            image = withContext(Dispatchers.Default) { QrCode.encodeText(url, QrCode.Ecc.MEDIUM).toImageBitmap() }
        } catch (e: DataTooLongException) {
            // Thrown when the text does not fit even the largest code; the image then stays null.
            failed.value = true
        }
    }
    rememberComposableLambda(-1609427533, true, QrCodeBox(image, failed, 1)).invoke(currentComposer, 0)
}

/** The code black on white, a module a few pixels square, in a quiet zone of four modules. */
private fun QrCode.toImageBitmap(): ImageBitmap {
    // A 21-module code gives a side of (21 + 2 * 4) * 4 = 116 pixels.
    val side = (size + 2 * QUIET_ZONE) * MODULE_PIXELS
    val pixels = IntArray(side * side) {
        // Pixel index it maps to column it % side and row it / side. Each is divided by 4 and
        // shifted back by 4 to a module coordinate, so pixel column 20 lands on module 1.
        // Coordinates outside the code read as light, which makes the quiet zone white.
        if (getModule(it % side / MODULE_PIXELS - QUIET_ZONE, it / side / MODULE_PIXELS - QUIET_ZONE)) Color.BLACK else Color.WHITE
    }
    return Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888).asImageBitmap()
}
