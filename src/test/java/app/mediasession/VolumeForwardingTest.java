/*
 * Drives two VolumeProvider subclasses through their platform callbacks, each with a Recorder
 * handler that logs every call as text. Each log is then compared against the calls in the order
 * they were made.
 */
package app.mediasession;

import static org.junit.Assert.assertEquals;

import android.media.VolumeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.VolumeHandler;

import org.junit.Test;

/**
 * Both platform providers hand volume requests to their VolumeHandler unchanged.
 */
public class VolumeForwardingTest {

    static final class Recorder implements VolumeHandler {
        final List<String> calls = new ArrayList<>();

        @Override
        public void setVolumeTo(int volume) {
            // Each call is recorded as a string such as "set 7", so a mix of set and adjust calls
            // can be checked as one ordered list.
            calls.add("set " + volume);
        }

        @Override
        public void adjustVolume(int direction) {
            calls.add("adjust " + direction);
        }
    }

    @Test
    public void providersForwardToTheirHandler() {
        Recorder labeled = new Recorder();
        VolumeProvider provider = new LabeledVolumeProvider(labeled, VolumeProvider.VOLUME_CONTROL_ABSOLUTE, 15, 5, "id");
        provider.onSetVolumeTo(7);
        provider.onAdjustVolume(-1);
        assertEquals(Arrays.asList("set 7", "adjust -1"), labeled.calls);

        Recorder adapted = new Recorder();
        // The adapter gets the calls in reverse order, adjust then set, so its log shows each call
        // is passed on as it arrives.
        provider = new VolumeProviderAdapter(adapted, VolumeProvider.VOLUME_CONTROL_RELATIVE, 15, 5);
        provider.onAdjustVolume(1);
        provider.onSetVolumeTo(3);
        assertEquals(Arrays.asList("adjust 1", "set 3"), adapted.calls);
    }
}
