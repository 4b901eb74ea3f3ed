/*
 * Shows message to the user as a long Toast built from the view's context.
 */
package com.zentara.gujaratibhajan.util;

import android.view.View;
import android.widget.Toast;

public class Util {

    public static void displaySnack(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
