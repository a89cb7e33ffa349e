package com.valnovia.streamcontrol.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

/**
 * The app's dialog builder: an AlertDialog.Builder that can also hold a text field.
 */
public class StreamAlertDialogBuilder extends AlertDialog.Builder {

    private EditText _editText;

    public StreamAlertDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Shows a text field filled with the given text.
     */
    public StreamAlertDialogBuilder setEditText(String text) {
        // Each call replaces the previous field and the dialog's view.
        _editText = new EditText(getContext());
        _editText.setSingleLine();
        _editText.setText(text);
        setView(_editText);
        return this;
    }

    /**
     * Only valid after setEditText; before that _editText is null.
     */
    public Editable getEditTextValue() {
        return _editText.getText();
    }

    public StreamAlertDialogBuilder removeTitle() {
        // The title is cleared by passing null.
        setTitle(null);
        return this;
    }
}
