/*
 * Checks the state right after launch: the game MIDlet is running and its screen is shown, the map
 * is the bottom layer, and there are seven creatures and five towers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.TiledLayer;

import org.junit.Test;

public class StartTest extends HostedGame
{
    @Test
    public void startShowsTheMapWithSevenCreaturesAndFiveTowers()
    {
        assertTrue(midlet instanceof JTB);
        assertTrue(screen.isShown());
        // The last index is the bottom layer, drawn under everything else.
        assertTrue(GameScreen.layers.getLayerAt(GameScreen.layers.getSize() - 1) instanceof TiledLayer);
        assertEquals(7, layersOf(Creature.class).size());
        assertEquals(5, layersOf(Tower.class).size());
    }
}
