package wksc.com.company.crash;

import java.io.File;

/**
 * 崩溃监听
 */
public interface CrashListener {
    /**
     * 上传文件
     */
    void sendFile(File file);

    /**
     * 关闭应用
     */
    void closeApp(Thread thread, Throwable throwable);
}
