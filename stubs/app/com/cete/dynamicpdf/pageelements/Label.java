// Stand-in for com.cete.dynamicpdf.pageelements.Label of the DynamicPDF library (no registry serves it):
// a text box at (x, y) from the top left of the page's margin box, its words wrapped to the
// box width, drawn with Apache PDFBox.
package com.cete.dynamicpdf.pageelements;

import com.cete.dynamicpdf.Color;
import com.cete.dynamicpdf.Font;
import com.cete.dynamicpdf.TextAlign;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class Label {
    private final String text;
    private final float x, y, width, fontSize;
    private final Font font;
    private final TextAlign align;
    private final Color color;

    public Label(String text, float x, float y, float width, float height, Font font, float fontSize, TextAlign align) {
        this(text, x, y, width, height, font, fontSize, align, null);
    }

    public Label(String text, float x, float y, float width, float height, Font font, float fontSize, TextAlign align,
            Color color) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.width = width;
        this.font = font;
        this.fontSize = fontSize;
        this.align = align;
        this.color = color;
    }

    // draws the text; left and top are the page coordinates of the margin box's top left corner
    public void draw(PDPageContentStream cs, float left, float top) throws IOException {
        PDType1Font f = font.toPdfFont();
        List<String> lines = new ArrayList<String>();
        String line = null;
        for (String word : text.split(" ", -1)) {
            String next = line == null ? word : line + " " + word;
            if (line != null && f.getStringWidth(next) / 1000 * fontSize > width) {
                lines.add(line);
                line = word;
            } else {
                line = next;
            }
        }
        lines.add(line);
        if (color != null)
            cs.setNonStrokingColor(color.r, color.g, color.b);
        else
            cs.setNonStrokingColor(0f, 0f, 0f);
        for (int i = 0; i < lines.size(); i++) {
            float lineWidth = f.getStringWidth(lines.get(i)) / 1000 * fontSize;
            float lx = left + x + (align == TextAlign.CENTER ? (width - lineWidth) / 2 : 0);
            cs.beginText();
            cs.setFont(f, fontSize);
            cs.newLineAtOffset(lx, top - y - fontSize * (1 + 1.2f * i));
            cs.showText(lines.get(i));
            cs.endText();
        }
    }
}
