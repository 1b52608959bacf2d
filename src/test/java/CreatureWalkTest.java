/*
 * Drives one creature's move task by hand along each of the two routes, joined to its final route.
 * On every tick it checks that the creature moves at most one pixel and that its sprite turns to
 * face the step. It also checks that the creature reaches every waypoint in order and ends hidden
 * on the last point. A second test checks from a fixed start that x is stepped before y.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class CreatureWalkTest extends HostedGame
{
    @Test
    public void walksItsRouteThenItsFinalRouteAndHidesAtTheEnd() throws Exception
    {
        // Sprite keeps its transform in a private field with no getter, so reflection reads it to
        // check the facing.
        Field transform = Sprite.class.getDeclaredField("transform");
        transform.setAccessible(true);
        for(int route = 0; route < 2; route++)
        {
            Creature c = new Creature(route, 15, 3, 10, route, route + 2);
            c.schedule(1000000); // the test runs the task itself
            CreatureMoveTask task = c.moveTask;
            Point[] end = JTB.waypoints[route + 2];
            // The expected path is the route followed by the final route without its first point;
            // next starts at 1, so point 0, where the creature begins, is not checked.
            List<Point> points = new ArrayList<Point>(Arrays.asList(JTB.waypoints[route]));
            points.addAll(Arrays.asList(end).subList(1, end.length));
            int next = 1, ticks = 0;
            // The cap of 2000 ticks ends the loop if the creature never hides, so the test fails
            // on the asserts below instead of hanging.
            while(c.isVisible() && ticks++ < 2000)
            {
                int x = c.getX(), y = c.getY();
                task.run();
                int dx = c.getX() - x, dy = c.getY() - y;
                assertTrue("one pixel a tick", Math.abs(dx) + Math.abs(dy) <= 1);
                if(dx != 0 || dy != 0)
                    assertEquals("faces where it goes",
                        dx > 0 ? Sprite.TRANS_ROT270 : dx < 0 ? Sprite.TRANS_ROT90 : dy < 0 ? Sprite.TRANS_ROT180 : Sprite.TRANS_NONE,
                        transform.getInt(c));
                if(next < points.size() && c.getX() == points.get(next).x && c.getY() == points.get(next).y)
                    next++;
            }
            assertEquals("every waypoint of both routes passed", points.size(), next);
            assertFalse(c.isVisible());
            assertEquals(end[end.length - 1].x, c.getX());
            assertEquals(end[end.length - 1].y, c.getY());
            // The test expects advance to report true once the creature is hidden at the end of
            // its route.
            assertTrue(c.advance());
        }
    }

    @Test
    public void stepsXBeforeY()
    {
        // From (10, 10), eight advances give seven x steps and then one y step, ending at (17,
        // 11).
        Creature c = creatureAt(10, 10);
        c.advance();
        assertEquals(11, c.getX());
        assertEquals(10, c.getY());
        for(int i = 0; i < 6; i++)
            c.advance();
        c.advance();
        assertEquals(17, c.getX());
        assertEquals(11, c.getY());
    }
}
