// Stand-in for com.cete.dynamicpdf.Document of the DynamicPDF library (no registry serves it):
// draw(path) writes a real PDF with Apache PDFBox.
package com.cete.dynamicpdf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;

public class Document {
    private String creator, author, title;
    private final List<Page> pages = new ArrayList<Page>();

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Page> getPages() {
        return pages;
    }

    public void draw(String path) throws IOException {
        PDDocument doc = new PDDocument();
        PDDocumentInformation info = doc.getDocumentInformation();
        info.setCreator(creator);
        info.setAuthor(author);
        info.setTitle(title);
        for (Page page : pages)
            page.draw(doc);
        doc.save(path);
        doc.close();
    }
}
