/*
 * Checks that each reset manager command lands on its own counter of the in-memory server. Before
 * the binding is delivered, commands change no counter and each leaves one warning under the
 * "Reset Service" tag.
 */
package com.android.styl.resetserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.android.styl.StandIns;
import com.android.styl.resetserver.sample.ResetService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResetServiceManagerTest {
    private final ResetService server = new ResetService();

    private ResetServiceManager create() {
        StandIns.bind(server, "com.android.styl.resetserver");
        return new ResetServiceManager(RuntimeEnvironment.getApplication());
    }

    /**
     * The order is reader resets, reader programs, CAN resets, CAN programs, matching the expected
     * arrays below.
     */
    private int[] counts() {
        return new int[] {server.readerResets, server.readerPrograms, server.canResets, server.canPrograms};
    }

    @Test
    public void eachCommandReachesItsOwnOperation() {
        ResetServiceManager manager = create();
        ShadowLooper.idleMainLooper();
        manager.reset_reader();
        // Counts are cumulative, so each step expects exactly one more slot at 1 than the step
        // before.
        assertArrayEquals(new int[] {1, 0, 0, 0}, counts());
        // proram_reader must reach the server's program_reader, which moves only the second slot.
        manager.proram_reader();
        assertArrayEquals(new int[] {1, 1, 0, 0}, counts());
        manager.reset_can();
        assertArrayEquals(new int[] {1, 1, 1, 0}, counts());
        manager.program_can();
        assertArrayEquals(new int[] {1, 1, 1, 1}, counts());
    }

    @Test
    public void beforeConnectingCommandsOnlyWarn() {
        ResetServiceManager manager = create();
        manager.reset_reader();
        manager.proram_reader();
        manager.reset_can();
        manager.program_can();
        // new int[4] is all zeros, so no command got through.
        assertArrayEquals(new int[4], counts());
        assertEquals(4, ShadowLog.getLogsForTag("Reset Service").size());
    }
}
