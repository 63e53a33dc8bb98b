// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer), whose pdfium renderer is a native library that can't load here (nor can Android's PdfRenderer, which needs it too): this one draws the pages with PDFBox, one under the other (or side by side with swipeHorizontal). As in the library, a document that can't be read is logged, not thrown.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * Loads and draws every page at once, each as a bitmap scaled to the view's width, inside a plain
 * scroll view. The library instead decodes in the background and renders only the visible parts,
 * with zoom. Here all the work runs on the calling thread before load returns.
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = PDFView.class.getSimpleName();

    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    private void load(Configurator config) {
        removeAllViews();
        pageCount = 0;
        LinearLayout pages = new LinearLayout(getContext());
        pages.setOrientation(config.swipeHorizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        FrameLayout scroller = config.swipeHorizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(pages);
        scroller.setEnabled(config.enableSwipe);
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // The password set on the Configurator is never passed to PDFBox. An encrypted document
        // therefore fails and is only logged, where the library opens it with that password.
        try (PDDocument document = Loader.loadPDF(config.file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                BufferedImage page = renderer.renderImage(i, width / document.getPage(i).getMediaBox().getWidth());
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.setPixels(page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth()), 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
                ImageView image = new ImageView(getContext());
                image.setImageBitmap(bitmap);
                image.setAdjustViewBounds(true);
                pages.addView(image);
            }
            pageCount = document.getNumberOfPages();
        } catch (Throwable t) {
            Log.e(TAG, "load pdf error", t);
            return;
        }
        if (config.onLoadCompleteListener != null) {
            config.onLoadCompleteListener.loadComplete(pageCount);
        }
    }

    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private boolean enableDoubletap = true;
        private boolean annotationRendering;
        private String password;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Kept for the caller; the stand-in has no zoom. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        /** Kept for the caller; Android's renderer draws no annotations. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        /** Kept for the caller; Android's renderer opens no password-protected document. */
        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
