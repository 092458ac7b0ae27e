/*
 * Stand-in for AndroidPdfViewer's ScrollHandle (com.github.barteksc.pdfviewer, not served here):
 * the type of PDFView's scroll handle. The app passes none, and this PDFView draws none.
 */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
