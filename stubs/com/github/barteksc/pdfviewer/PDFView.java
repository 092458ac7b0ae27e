/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer, not served here): a
 * plain renderer. fromFile(file)...load() opens the file with the platform's PdfRenderer, shows
 * one page at a time scaled to the view's width, turns pages with a vertical fling (a horizontal
 * one when swipeHorizontal is set) and reports the page and page count to the
 * OnPageChangeListener. A file PdfRenderer can't open shows nothing and reports nothing.
 *
 * The Configurator keeps the obfuscated option names the app calls: a(boolean) enableSwipe,
 * d(boolean) swipeHorizontal, b(boolean) enableDoubletap, a(int) defaultPage, c(boolean)
 * enableAnnotationRendering, e(boolean) enableAntialiasing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {
    private final ImageView pageView;
    private final GestureDetector flingDetector;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private OnPageChangeListener pageChangeListener;
    private boolean swipeEnabled = true;
    private boolean swipeHorizontal;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setAdjustViewBounds(true);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = swipeHorizontal ? velocityX : velocityY;
                if (!swipeEnabled || renderer == null || velocity == 0) {
                    return false;
                }
                showPage(currentPage + (velocity < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return flingDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (renderer != null && w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    showPage(currentPage);
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }

    private void open(File file, int defaultPage) {
        close();
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            close();
            return;
        }
        showPage(defaultPage);
    }

    private void showPage(int page) {
        int count = renderer.getPageCount();
        if (count == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, count - 1));
        if (getWidth() > 0) {
            PdfRenderer.Page pdfPage = renderer.openPage(currentPage);
            int width = getWidth();
            int height = Math.max(1, width * pdfPage.getHeight() / Math.max(1, pdfPage.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pdfPage.close();
            pageView.setImageBitmap(bitmap);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, count);
        }
    }

    private void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                // already closed
            }
            descriptor = null;
        }
    }

    /** What fromFile(...) returns: options for the document, then load(). */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipe = true;
        private boolean horizontal;
        private OnPageChangeListener onPageChangeListener;

        Configurator(File file) {
            this.file = file;
        }

        /** enableSwipe. */
        public Configurator a(boolean enableSwipe) {
            this.swipe = enableSwipe;
            return this;
        }

        /** swipeHorizontal. */
        public Configurator d(boolean swipeHorizontal) {
            this.horizontal = swipeHorizontal;
            return this;
        }

        /** enableDoubletap: this renderer does not zoom. */
        public Configurator b(boolean enableDoubletap) {
            return this;
        }

        /** defaultPage. */
        public Configurator a(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /** enableAnnotationRendering: PdfRenderer draws what it draws. */
        public Configurator c(boolean enableAnnotationRendering) {
            return this;
        }

        /** PdfRenderer opens no password-protected files. */
        public Configurator password(String password) {
            return this;
        }

        /**
         * The handle is dropped in this stub, while the library's PDFView attaches the handle it
         * is given and moves it as the document scrolls.
         */
        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        /** enableAntialiasing. */
        public Configurator e(boolean enableAntialiasing) {
            // Ignored in this stub, while in the library it turns antialiasing of the rendered
            // pages on or off.
            return this;
        }

        public void load() {
            swipeEnabled = swipe;
            swipeHorizontal = horizontal;
            pageChangeListener = onPageChangeListener;
            open(file, defaultPage);
        }
    }
}
