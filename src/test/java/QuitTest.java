/*
 * Sends key presses through the emulator. An arrow key must leave the game running, while the fire
 * key must end the MIDlet and clear the layers.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

public class QuitTest extends HostedGame
{
    @Test
    public void anArrowKeepsTheGameRunningAndTheFireKeyQuits() throws Exception
    {
        DisplayAccess keys = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        // getKeyCode maps the game action to this device's key code, so the test does not depend
        // on the keypad.
        keys.keyPressed(screen.getKeyCode(Canvas.LEFT));
        keys.keyReleased(screen.getKeyCode(Canvas.LEFT));
        // The pause gives a quit, if the key caused one, time to happen.
        Thread.sleep(300);
        assertNotNull(GameScreen.layers);
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());

        keys.keyPressed(screen.getKeyCode(Canvas.FIRE));
        assertTrue("the MIDlet did not end", waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet));
        assertNull(GameScreen.layers);
    }
}
