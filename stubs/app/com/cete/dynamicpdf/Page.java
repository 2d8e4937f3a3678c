// Stand-in for com.cete.dynamicpdf.Page of the DynamicPDF library (no registry serves it):
// a page with a margin and its labels, drawn with Apache PDFBox.
package com.cete.dynamicpdf;

import com.cete.dynamicpdf.pageelements.Label;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class Page {
    private final float margin;
    private final List<Label> elements = new ArrayList<Label>();

    public Page(PageSize size, PageOrientation orientation, float margin) {
        this.margin = margin;
    }

    public List<Label> getElements() {
        return elements;
    }

    void draw(PDDocument doc) throws IOException {
        PDPage page = new PDPage(PDRectangle.A4);
        doc.addPage(page);
        PDPageContentStream cs = new PDPageContentStream(doc, page);
        for (Label label : elements)
            label.draw(cs, margin, page.getMediaBox().getHeight() - margin);
        cs.close();
    }
}
