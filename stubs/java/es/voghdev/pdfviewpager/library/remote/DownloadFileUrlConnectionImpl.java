// Stand-in for PdfViewPager's DownloadFileUrlConnectionImpl: downloads a URL into a file on a background thread and reports progress, success or failure to its listener through the given Handler.
package es.voghdev.pdfviewpager.library.remote;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileUrlConnectionImpl implements DownloadFile {
    private final Handler uiThread;
    private final Listener listener;

    public DownloadFileUrlConnectionImpl(Context context, Handler uiThread, Listener listener) {
        this.uiThread = uiThread;
        this.listener = listener;
    }

    @Override
    public void download(final String url, final String destinationPath) {
        new Thread(() -> {
            File destination = new File(destinationPath);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                int total = connection.getContentLength();
                // Written beside the destination and then moved in, so no reader sees half a file.
                File part = File.createTempFile(destination.getName(), ".part", destination.getParentFile());
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int count, done = 0;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        done += count;
                        final int progress = done;
                        uiThread.post(() -> listener.onProgressUpdate(progress, total));
                    }
                } finally {
                    connection.disconnect();
                }
                if (!part.renameTo(destination)) {
                    part.delete();
                    throw new IOException("Can't write " + destinationPath);
                }
                uiThread.post(() -> listener.onSuccess(url, destinationPath));
            } catch (IOException e) {
                uiThread.post(() -> listener.onFailure(e));
            }
        }).start();
    }
}
