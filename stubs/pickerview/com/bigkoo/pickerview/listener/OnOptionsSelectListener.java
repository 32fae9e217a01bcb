// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no package registry serves:
// only what the app calls. Receives the indexes chosen in an OptionsPickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** options3 is 0 when there is no third wheel; v is null in this stand-in. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
