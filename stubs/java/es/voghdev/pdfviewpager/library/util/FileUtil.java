// Stand-in for PdfViewPager's FileUtil.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    private FileUtil() {
    }

    /** The last path segment of the URL: "https://h/docs/cgu.pdf?v=2" gives "cgu.pdf". */
    public static String extractFileNameFromURL(String url) {
        String path = url.split("[?#]", 2)[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
