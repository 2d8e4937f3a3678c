// Stand-in for com.cete.dynamicpdf.Font of the DynamicPDF library (no registry serves it):
// the two Helvetica fonts that the app calls, handed on to Apache PDFBox.
package com.cete.dynamicpdf;

import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class Font {
    private final Standard14Fonts.FontName name;

    private Font(Standard14Fonts.FontName name) {
        this.name = name;
    }

    public static Font getHelvetica() {
        return new Font(Standard14Fonts.FontName.HELVETICA);
    }

    public static Font getHelveticaBold() {
        return new Font(Standard14Fonts.FontName.HELVETICA_BOLD);
    }

    // the PDFBox font drawn with
    public PDType1Font toPdfFont() {
        return new PDType1Font(name);
    }
}
