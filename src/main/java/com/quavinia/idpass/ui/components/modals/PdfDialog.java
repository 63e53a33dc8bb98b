package com.quavinia.idpass.ui.components.modals;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.quavinia.idpass.R;

import java.io.File;

public class PdfDialog extends MainDialogFragment implements com.github.barteksc.pdfviewer.a.c,
        es.voghdev.pdfviewpager.library.a.a_2.a_3 {
    private String pdfPath;

    public static PdfDialog newInstance(String title, String pdfPath){
        PdfDialog dialog = new PdfDialog();
        dialog.pdfPath = pdfPath;
        dialog.title = title;

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Stored in the field rather than a local, because b reads contentView after
        // onCreateDialog has returned.
        contentView = inflater.inflate(R.layout.modal_pdf_viewer, null);

        TextView textView = (TextView) contentView.findViewById(R.id.title);

        textView.setText(title);

        pdfAdapter = new es.voghdev.pdfviewpager.library.a_2(getActivity(), pdfPath, this);

        // downloads the PDF into the cache directory
        es.voghdev.pdfviewpager.library.a.b_2 downloader =
                new es.voghdev.pdfviewpager.library.a.b_2(getContext(), new Handler(), this);
        String pdfName = es.voghdev.pdfviewpager.library.b.a_2.a(pdfPath);
        // The file name comes only from pdfPath, so the same path always maps to the same cache
        // file.
        File output = new File(getActivity().getCacheDir(), pdfName);
        downloader.a(pdfPath, output.getAbsolutePath());

        modalContainer.addView(contentView);

        return dialog;
    }

    /**
     * Empty body: the progress container stays visible.
     */
    @Override
    public void a(Exception e) {

    }

    /**
     * The second argument is used as the file path. The progress container is hidden only after
     * the PDFView has been set up.
     */
    @Override
    public void b(String path, String filename) {
        File pdfFile = new File(filename);
        PDFView pdfView = (PDFView) contentView.findViewById(R.id.pdfView);
        pdfView.a(pdfFile).a(true)
                .d(false)
                .b(false)
                .c(false)
                .a(null).a();

        // INVISIBLE keeps the container's space in the layout, where GONE would free it.
        contentView.findViewById(R.id.progressContainer).setVisibility(View.INVISIBLE);
    }

    @Override
    public void a(int progress) {

    }

    @Override
    public void a_(int progress, int max) {

    }
}
