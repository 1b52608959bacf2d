/*
 * Pauses the game through the host while creatures move and a projectile flies. It checks that
 * every creature freezes and that nothing is printed. It then starts the game again and expects a
 * fresh map with seven creatures, five towers and no projectiles. A new creature must also start
 * moving.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.game.TiledLayer;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class PauseTest extends HostedGame
{
    @Test
    public void pauseStopsTheGameAndStartBeginsAFreshOne() throws Exception
    {
        // The creature is final so the lambdas can read it.
        final Creature first = layersOf(Creature.class).lastElement();
        assertTrue("no creature moved", waitFor(() -> first.getY() > 0));
        Vector<Creature> creatures = layersOf(Creature.class);
        Tower tower = layersOf(Tower.class).get(2); // at (41, 21), beside the start of route 0
        tower.target = first;
        // One projectile in flight lets the test check that pausing also deals with projectiles.
        tower.fireAtTarget();
        assertTrue(Projectile.activeCount > 0);
        MIDletAccess host = MIDletBridge.getMIDletAccess(midlet);

        PrintStream out = System.out, err = System.err;
        // Both streams go into one buffer, so anything a timer prints during the pause fails the
        // check after the finally block.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        System.setErr(new PrintStream(printed));
        try
        {
            host.pauseApp();
            assertNull(GameScreen.layers);
            int[] at = new int[creatures.size()];
            for(int i = 0; i < at.length; i++)
                at[i] = creatures.get(i).getX() * 1000 + creatures.get(i).getY();
            // The sleep gives any timer left running time to move a creature.
            Thread.sleep(600);
            for(int i = 0; i < at.length; i++)
                assertEquals("moved while paused", at[i], creatures.get(i).getX() * 1000 + creatures.get(i).getY());
        }
        finally
        {
            // The streams are restored in finally, so later tests keep their output even if an
            // assertion fails.
            System.setOut(out);
            System.setErr(err);
        }
        assertEquals("", printed.toString());

        host.startApp();
        assertTrue(GameScreen.layers.getLayerAt(GameScreen.layers.getSize() - 1) instanceof TiledLayer);
        assertEquals(7, layersOf(Creature.class).size());
        assertEquals(5, layersOf(Tower.class).size());
        assertEquals(0, Projectile.activeCount);
        final Creature again = layersOf(Creature.class).lastElement();
        assertTrue(again != first);
        assertTrue("no creature moves after the restart", waitFor(() -> again.getY() > 0));
    }
}
