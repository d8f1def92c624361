package device;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.calrorix.game.redball.android.AndroidLauncher;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Device stand-in for the phone's GL thread and touch screen: it starts AndroidLauncher under
 * Robolectric, gives its GLSurfaceView a 480x800 surface, draws frames in real time and taps or
 * presses keys through the view. Screen y = 800 - world y.
 */
public class Device {
    public final AndroidLauncher activity;
    public final Game game;
    private final AndroidGraphics graphics;
    private final View view;
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0" : null);

    public Device() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        game = (Game) activity.getApplicationListener();
        graphics = (AndroidGraphics) activity.getGraphics();
        view = graphics.getView();
        graphics.onSurfaceCreated(gl, null);
        surface(480, 800);
    }

    public void surface(int width, int height) {
        graphics.onSurfaceChanged(gl, width, height);
    }

    public Screen screen() {
        return game.getScreen();
    }

    public void frame() {
        SystemClock.sleep(16);
        graphics.onDrawFrame(gl);
    }

    /** Draws frames for the given seconds, or until the screen changes when untilChange is set. */
    public void run(float seconds, boolean untilChange) {
        Screen screen = screen();
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end && !(untilChange && screen() != screen)) {
            frame();
        }
    }

    public void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 800 - y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 800 - y, 0));
        frame();
    }

    public void press(int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frame();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }
}
