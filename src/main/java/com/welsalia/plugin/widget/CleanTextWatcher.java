/*
 * Listens to a CleanEditText: while the field is focused it clears the error and refreshes the
 * clear icon, and when showType is set it rewrites the text as space-separated digit groups.
 */
package com.welsalia.plugin.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class CleanTextWatcher implements TextWatcher {
    final CleanEditText editText;

    CleanTextWatcher(CleanEditText editText) {
        this.editText = editText;
    }


    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        if (editText.focused) {
            editText.setError(null);
            editText.updateClearIcon(s.length()>0);
        }
        if(editText.showType) {
            // The setText below fires this method again; the flag makes that nested call skip
            // formatting and reset, which stops endless recursion.
            if (editText.ignoreChange) {
                editText.ignoreChange = false;
            } else {
                editText.ignoreChange = true;
                editText.formatted = "";
                int i = 0;
                String source = s.toString().replace(" ", "");

                if(editText.showMobileType && i + 3 < source.length()) {
                    editText.formatted = editText.formatted + source.substring(i, i + 3) + " ";
                    i = i + 3;
                }
                // With showMobileType, "12345678901" becomes "123 4567 8901"; without it,
                // "1234567890" becomes "1234 5678 90". The strict comparison leaves no trailing
                // space after a final full group.
                while (i + 4 < source.length()) {
                    editText.formatted = editText.formatted + source.substring(i, i + 4) + " ";
                    i = i + 4;
                }
                editText.formatted = editText.formatted + source.substring(i, source.length());

                editText.setText(editText.formatted);
                editText.setSelection(editText.formatted.length());
            }
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable editable) {
    }
}
