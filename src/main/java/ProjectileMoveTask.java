/*
 * Timer task, run every 25 ms by Tower.startTimers, that steps each projectile of one tower toward
 * its target. A projectile that arrives is hidden and removed from both the layers and the tower's
 * vector under the Projectile.class lock, and the tower's target is cleared.
 */
import java.util.TimerTask;

public final class ProjectileMoveTask extends TimerTask
{
        private final Tower tower;

	public ProjectileMoveTask(Tower t)
	{
            tower = t;
	}

	public final void run()
	{
		for(int i = 0; i < tower.projectiles.size(); i++)
                {
                // The try is per element, so an exception on one projectile is printed and the
                // loop goes on with the next.
                try
                {
                    if(tower.projectiles.elementAt(i) != null)
                {
                    if(((Projectile)tower.projectiles.elementAt(i)).advance())
                    {
                        ((Projectile)tower.projectiles.elementAt(i)).setVisible(false);
                        synchronized(Projectile.class)
                        {
                        GameScreen.layers.remove((Projectile)tower.projectiles.elementAt(i));
                        tower.projectiles.removeElementAt(i);
                        Projectile.activeCount--;
                        }
                        // Removal shifts later elements down one place, so the index steps back to
                        // visit the element now at i.
                        i--;
                        // With no target, the next shoot tick picks a new one. The tower's lock keeps
                        // this from clearing the target in the middle of fireAtTarget.
                        synchronized(tower)
                        {
                        tower.target = null;
                        }
                    }
                }
                }
                catch(Exception e)
                {
                    System.out.println("virhe ammuksen liikkeessä!");
                }
                }

	}
}
