/*
 * Appends one crash record, a timestamped error line followed by the throwable's stack trace, to a
 * file under Constants.crashPath named after the current millisecond; closeQuietly closes each
 * stream and ignores close errors.
 */
package wksc.com.company.crash;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import wksc.com.company.config.Constants;

public class LogWriter {

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS",
            Locale.getDefault());

    /**
     * 写入日志
     */
    public static synchronized void writeLog(String tag, String msg, Throwable throwable) {
        String time = timeFormat.format(Calendar.getInstance().getTime());
        File logFile = new File(Constants.crashPath, time + "_crash.log");
        synchronized (logFile) {
            FileWriter fw = null;
            BufferedWriter bw = null;
            PrintWriter pw = null;
            try {
                fw = new FileWriter(logFile, true);
                bw = new BufferedWriter(fw);
                pw = new PrintWriter(fw);
                // bw buffers while pw writes straight to fw, so bw is flushed first to keep the
                // header line ahead of the stack trace.
                bw.append(time).append(" ")
                        .append("E").append('/').append(tag).append(" ").append(msg).append('\n');
                bw.flush();
                // throwable must be non-null here; any IOException in this block is silently
                // dropped.
                throwable.printStackTrace(pw);
                pw.flush();
                fw.flush();
            } catch (IOException e) {
            } finally {
                closeQuietly(fw);
                closeQuietly(bw);
                closeQuietly(pw);
            }
        }

    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
            }
        }
    }

}
