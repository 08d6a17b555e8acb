// Stand-in for Compose material3's Slider (androidx.compose.material3), which is not served for
// Android: an Android SeekBar over the whole numbers of valueRange.
package androidx.compose.material3

import android.widget.SeekBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.ViewNode

@Composable
fun Slider(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, valueRange: ClosedFloatingPointRange<Float> = 0f..1f) {
    ViewNode(::SeekBar, modifier, { view: SeekBar ->
        view.setOnSeekBarChangeListener(null)
        // Progress moves in whole units of the range, so 0f..1f gives only 0 and 1, whereas
        // Compose's Slider is continuous.
        view.max = (valueRange.endInclusive - valueRange.start).toInt()
        view.progress = (value - valueRange.start).toInt()
        view.isEnabled = enabled
        view.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) onValueChange(valueRange.start + progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    })
}
