package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start on this machine: MyApp and AndroidLauncher under Robolectric through the device
 * stand-in. It prints each screen it reaches: the splash, the menu, a Normal round and its score.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void play() {
        Device device = new Device();
        System.out.println("Screen: " + device.screen().getClass().getSimpleName());
        device.run(5, true);
        System.out.println("Screen: " + device.screen().getClass().getSimpleName());
        device.tap(150, 310);
        System.out.println("Screen: " + device.screen().getClass().getSimpleName());
        device.run(30, true);
        System.out.println("Screen: " + device.screen().getClass().getSimpleName());
    }
}
