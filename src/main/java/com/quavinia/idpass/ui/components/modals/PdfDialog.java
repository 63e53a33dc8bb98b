/*
 * Shows a remote PDF in the shared modal frame. onCreateDialog sets the title and starts
 * RemotePDFViewPager, with this class as its download listener. When the download ends, onSuccess
 * loads the saved file into the PDFView and hides the progress container. onFailure hides that
 * container and shows a generic error toast.
 */
package com.quavinia.idpass.ui.components.modals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.quavinia.idpass.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only pdfPath is saved, so a dialog recreated after a configuration change can download
        // again. The title is not kept.
        outState.putString("pdfPath", pdfPath);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // On first creation savedInstanceState is null, and newInstance has already set pdfPath.
        if (savedInstanceState != null) {
            pdfPath = savedInstanceState.getString("pdfPath");
        }

        // Stored in the field rather than a local, because onSuccess reads contentView after
        // onCreateDialog has returned.
        contentView = inflater.inflate(R.layout.modal_pdf_viewer, null);

        TextView textView = (TextView) contentView.findViewById(R.id.title);

        textView.setText(title);

        // downloads the PDF into the cache directory
        pdfAdapter = new RemotePDFViewPager(getActivity(), pdfPath, this);

        modalContainer.addView(contentView);

        return dialog;
    }

    /**
     * Hides the progress container and tells the user the PDF could not be loaded.
     */
    @Override
    public void onFailure(Exception e) {
        contentView.findViewById(R.id.progressContainer).setVisibility(View.INVISIBLE);
        // The download can finish after the fragment loses its activity, and the toast needs one
        // as its context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.DEFAULT_UNKNOWN_ERROR, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(String path, String filename) {
        // The second argument is taken as the local file's location; the first is not read.
        File pdfFile = new File(filename);
        PDFView pdfView = (PDFView) contentView.findViewById(R.id.pdfView);
        // Pages scroll vertically, with double-tap zoom and annotations off. A null password opens
        // the file without one.
        pdfView.fromFile(pdfFile).enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(false)
                .enableAnnotationRendering(false)
                .password(null).load();

        contentView.findViewById(R.id.progressContainer).setVisibility(View.INVISIBLE);
    }

    /**
     * Both are left empty: the progress container stays visible until onSuccess or onFailure, and
     * no progress value is shown.
     */
    @Override
    public void loadComplete(int progress) {

    }

    @Override
    public void onProgressUpdate(int progress, int max) {

    }
}
