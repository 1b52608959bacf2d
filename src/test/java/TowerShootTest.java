/*
 * Checks how a tower with range 50 at (100, 100) picks and shoots. The first call only picks the
 * last creature in range. The next call fires a projectile from the tower's own point. Once the
 * target leaves range, the call picks again without firing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TowerShootTest extends HostedGame
{
    @Test
    public void picksTheLastCreatureInRangeThenFiresAtIt()
    {
        Tower tower = new Tower(new Point(100, 100), 0, 10, 500, 50);
        Creature near = creatureAt(100, 110);
        Creature edge = creatureAt(130, 140); // 30*30 + 40*40 == 50*50
        Creature far = creatureAt(100, 151);
        tower.setTargets(new Creature[] {near, edge, far});

        // near and edge are both in range; edge is picked because it comes later in the array.
        // far, at distance 51, is out of range.
        tower.fireAtTarget();
        assertSame(edge, tower.target);
        assertEquals(0, tower.projectiles.size());

        tower.fireAtTarget();
        assertEquals(1, tower.projectiles.size());
        Projectile p = (Projectile) tower.projectiles.elementAt(0);
        assertEquals(100, p.getX());
        assertEquals(100, p.getY());
        assertTrue(layersOf(Projectile.class).contains(p));

        // Only position changes, the field that range is checked on; 31*31 + 40*40 is more than
        // 50*50.
        edge.position.x = 131; // out of range: picks again instead of firing
        tower.fireAtTarget();
        assertEquals(1, tower.projectiles.size());
        assertSame(near, tower.target);
    }
}
