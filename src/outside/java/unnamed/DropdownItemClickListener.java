/*
 * Forwards clicks from a dropdown popup's list to the popup's own AdapterView. The position is
 * selected there, and an item click is performed when that view has a listener. The popup is
 * dismissed last in every case.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    public final DropdownPopup popup;

    public DropdownItemClickListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DropdownPopup dropdown = this.popup;
        AdapterView adapterView = dropdown.adapterView;
        adapterView.setSelection(position);
        if (adapterView.getOnItemClickListener() != null) {
            // The id comes from the popup's adapter for this position, not from the click's id
            // argument.
            adapterView.performItemClick(view, position, dropdown.adapter.getItemId(position));
        }
        dropdown.dismiss();
    }
}
