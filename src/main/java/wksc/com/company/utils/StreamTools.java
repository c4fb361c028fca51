/*
 * Closes a Closeable quietly, for finally blocks where a failure to close must not hide the real
 * result or exception.
 */
package wksc.com.company.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流工具
 */
public class StreamTools {

    /**
     * 关闭流，null 和关闭时的异常都忽略
     */
    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
