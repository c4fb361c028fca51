/*
 * Checks that an exception thrown on a named background thread is written as a crash log that
 * names the thread and carries the exception's message.
 */
package wksc.com.company;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import wksc.com.company.config.Constants;

import static org.junit.Assert.assertTrue;

public class CustomApplicationTest extends AppTestCase {

    @Test
    public void anUncaughtExceptionIsWrittenToTheCrashFolder() throws Exception {
        // The nanoTime suffix keeps the message unique, so a log left by an earlier run cannot
        // make the test pass.
        String cause = "boom-" + System.nanoTime();
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(cause);
        }, "worker");
        thread.start();
        thread.join();
        boolean found = false;
        for (File log : new File(Constants.crashPath).listFiles()) {
            String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            found |= log.getName().endsWith("_crash.log") && text.contains("worker") && text.contains(cause);
        }
        assertTrue(found);
    }
}
