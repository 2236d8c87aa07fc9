package com.lannetro.soundscape.testing;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The one limit the tests' waits share: generous, so that a slow or busy machine (another JVM beside it) still gets there. */
public final class Wait {
    /** How long, in real time, a test waits for what it looks for before it gives up. */
    public static final long LIMIT_MS = 60_000;

    private Wait() {
    }

    public static boolean until(BooleanSupplier done, Duration step) {
        return until(done, step, Integer.MAX_VALUE);
    }

    /**
     * Runs the main looper (its due tasks, and with a step its clock that much further) every 50 ms until done holds,
     * for at most LIMIT_MS and the given rounds; answers whether done held.
     */
    public static boolean until(BooleanSupplier done, Duration step, int rounds) {
        long end = System.currentTimeMillis() + LIMIT_MS;
        for (int i = 0; i < rounds; i++) {
            if (step.isZero()) shadowOf(getMainLooper()).idle();
            else shadowOf(getMainLooper()).idleFor(step);
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }
}
