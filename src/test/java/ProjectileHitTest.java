/*
 * Fires two projectiles from a new tower at a creature and moves them only by running their move
 * task by hand. It checks the path they take, and that on hitting, both projectiles are hidden and
 * removed from the tower, the layers and the active count. It also checks that the tower's target
 * is cleared. Projectiles aimed at a hidden creature are checked to end as well.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ProjectileHitTest extends HostedGame
{
    @Test
    public void projectilesChaseHitAndAreRemoved() throws Exception
    {
        // With the game's timers stopped, only task.run moves projectiles here.
        stopTimers();
        Tower tower = new Tower(new Point(100, 100), 0, 10, 500, 50);
        tower.setTargets(new Creature[] {creatureAt(110, 130)});
        // The first call only picks the target; the next two each fire.
        tower.fireAtTarget();
        tower.fireAtTarget();
        tower.fireAtTarget();
        Projectile first = (Projectile) tower.projectiles.elementAt(0);
        Projectile second = (Projectile) tower.projectiles.elementAt(1);
        // The count is recorded so the removal of exactly two can be checked.
        int active = Projectile.activeCount;
        ProjectileMoveTask task = new ProjectileMoveTask(tower);

        task.run();
        // One tick moves one pixel on each axis toward the creature.
        assertEquals(101, first.getX());
        assertEquals(101, first.getY());
        // Diagonal to (110, 110), then down until the 7x7 rectangle meets the creature's at y 124.
        for(int i = 2; i < 24; i++)
            task.run();
        assertEquals(110, first.getX());
        assertEquals(123, first.getY());
        assertEquals(2, tower.projectiles.size());

        // Both were fired before any tick, so they fly together and hit on the same tick.
        task.run();
        assertEquals(0, tower.projectiles.size());
        for(Projectile p : new Projectile[] {first, second})
        {
            assertFalse(p.isVisible());
            assertFalse(layersOf(Projectile.class).contains(p));
        }
        assertEquals(active - 2, Projectile.activeCount);
        assertNull(tower.target);

        // A creature hidden at the end of its route collides with nothing: the projectile ends where it is.
        Creature hidden = creatureAt(110, 110);
        tower.setTargets(new Creature[] {hidden});
        tower.fireAtTarget();
        tower.fireAtTarget();
        hidden.setVisible(false);
        for(int i = 0; i < 10; i++)
            task.run();
        assertEquals(0, tower.projectiles.size());
    }
}
