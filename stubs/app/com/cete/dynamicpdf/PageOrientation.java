// Stand-in for com.cete.dynamicpdf.PageOrientation of the DynamicPDF library (no registry serves it):
// only the PORTRAIT orientation that the app uses.
package com.cete.dynamicpdf;

public enum PageOrientation {
    PORTRAIT
}
