/*
 * Base for the game tests. Once per test class it launches the MIDlet in the emulator and waits
 * until the game screen is current with 13 layers. It then keeps the MIDlet and the screen in
 * static fields for the tests to use. Its helpers poll a condition, collect layers by class, stop
 * the game's timers and build a creature at a given point.
 */
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts JTB in the emulator's headless host, in this JVM, as the host itself does. */
abstract class HostedGame
{
    static MIDlet midlet;
    static GameScreen screen;

    @BeforeClass
    public static void startHost() throws Exception
    {
        // The system class loader makes the game use the same classes as the tests, so statics
        // such as GameScreen.layers are the ones the tests read.
        Headless.main(new String[] {"--appclassloader", "system", "JTB"});
        assertTrue("the game did not start", waitFor(() -> GameScreen.layers != null && GameScreen.layers.getSize() == 13
            && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameScreen));
        midlet = MIDletBridge.getCurrentMIDlet();
        screen = (GameScreen) Display.getDisplay(midlet).getCurrent();
    }

    interface Condition { boolean holds(); }

    static boolean waitFor(Condition condition) throws InterruptedException
    {
        // Polls every 20 ms for up to 10 s and returns false on timeout, so the caller's assertion
        // reports the failure.
        for(long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20))
            if(condition.holds())
                return true;
        return false;
    }

    /** The layers of the given class, top first. */
    static <T> Vector<T> layersOf(Class<T> type)
    {
        Vector<T> found = new Vector<T>();
        // In a LayerManager, index 0 is the top layer, so the loop keeps the order top first.
        for(int i = 0; i < GameScreen.layers.getSize(); i++)
            if(type.isInstance(GameScreen.layers.getLayerAt(i)))
                found.add(type.cast(GameScreen.layers.getLayerAt(i)));
        return found;
    }

    /** Stops the game's own timers, so that a test alone drives what it checks. */
    static void stopTimers() throws InterruptedException
    {
        for(Creature c : layersOf(Creature.class))
            c.moveTimer.cancel();
        for(Tower t : layersOf(Tower.class))
            t.stopTimers();
        // Timer.cancel does not stop a task that is already running, so the sleep lets such a task
        // finish.
        Thread.sleep(100);
    }

    static Creature creatureAt(int x, int y)
    {
        Creature c = new Creature(0, 15, 3, 10, 0, 2);
        // The creature's own position and its sprite coordinates are separate, so both are set.
        c.position.x = x;
        c.position.y = y;
        c.setPosition(x, y);
        return c;
    }
}
