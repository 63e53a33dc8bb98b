package com.quavinia.idpass.ui.components.modals;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.quavinia.idpass.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

public class PdfDialog extends MainDialogFragment implements OnLoadCompleteListener,
        DownloadFile.Listener {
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

        // Stored in the field rather than a local, because onSuccess reads contentView after
        // onCreateDialog has returned.
        contentView = inflater.inflate(R.layout.modal_pdf_viewer, null);

        TextView textView = (TextView) contentView.findViewById(R.id.title);

        textView.setText(title);

        pdfAdapter = new RemotePDFViewPager(getActivity(), pdfPath, this);

        // downloads the PDF into the cache directory
        DownloadFileUrlConnectionImpl downloader =
                new DownloadFileUrlConnectionImpl(getContext(), new Handler(), this);
        String pdfName = FileUtil.extractFileNameFromURL(pdfPath);
        // The file name comes only from pdfPath, so the same path always maps to the same cache
        // file.
        File output = new File(getActivity().getCacheDir(), pdfName);
        downloader.download(pdfPath, output.getAbsolutePath());

        modalContainer.addView(contentView);

        return dialog;
    }

    /**
     * Empty body: the progress container stays visible.
     */
    @Override
    public void onFailure(Exception e) {

    }

    /**
     * The second argument is used as the file path. The progress container is hidden only after
     * the PDFView has been set up.
     */
    @Override
    public void onSuccess(String path, String filename) {
        File pdfFile = new File(filename);
        PDFView pdfView = (PDFView) contentView.findViewById(R.id.pdfView);
        pdfView.fromFile(pdfFile).enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(false)
                .enableAnnotationRendering(false)
                .password(null).load();

        // INVISIBLE keeps the container's space in the layout, where GONE would free it.
        contentView.findViewById(R.id.progressContainer).setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadComplete(int progress) {

    }

    @Override
    public void onProgressUpdate(int progress, int max) {

    }
}
