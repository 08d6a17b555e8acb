/*
 * A selection listener that makes the host's drop-down list show its selection again whenever a
 * real position is selected. Clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PopupListHost host;

    public SpinnerSelectionListener(final PopupListHost host) {
        this.host = host;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Position -1 is AdapterView's invalid position, so it is ignored.
        if (n != -1) {
            final DropDownList m = this.host.dropDownList;
            // A null drop-down list on the host is skipped.
            if (m != null) {
                m.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
