package tai.mengzhu.circle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for work on other threads: runs the main looper in 20 ms steps until the condition holds (5 s at most). */
public final class TestWait {
    private TestWait() {
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The sleep lets other threads progress; idling then runs what they posted to the paused
        // main looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }
}
