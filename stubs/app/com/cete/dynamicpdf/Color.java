// Stand-in for com.cete.dynamicpdf.Color of the DynamicPDF library (no registry serves it):
// only the static a(String) that the app calls, giving an RGB colour for a colour name.
package com.cete.dynamicpdf;

public class Color {
    public final float r, g, b;

    Color(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public static Color a(String name) {
        return name.equalsIgnoreCase("blue") ? new Color(0, 0, 1) : new Color(0, 0, 0);
    }
}
