// Stand-in for com.cete.dynamicpdf.PageSize of the DynamicPDF library (no registry serves it):
// only the A4 size that the app uses.
package com.cete.dynamicpdf;

public enum PageSize {
    A4
}
