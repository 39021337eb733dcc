package com.solvanix.workbench.Laboratory.adapter;

import android.widget.TextView;

import u2.j_2;

public final class LaboratoryBuilderUtils {

    /**
     * Checks the view through j_2.d and returns an empty builder; the view itself is not touched.
     */
    public static StringBuilder createBuilder(TextView textView, String textViewName) {
        j_2.d(textView, textViewName);
        return new StringBuilder();
    }
}
