// Stand-in for com.cete.dynamicpdf.TextAlign of the DynamicPDF library (no registry serves it):
// only the alignments that the app uses.
package com.cete.dynamicpdf;

public enum TextAlign {
    LEFT, CENTER
}
