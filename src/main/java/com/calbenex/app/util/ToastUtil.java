/*
 * Shows a short toast with the application context from App, so callers need no Context of their
 * own.
 */
package com.calbenex.app.util;

import android.widget.Toast;

import com.calbenex.app.App;

public class ToastUtil {

    public static void showMessage(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
