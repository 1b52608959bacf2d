/*
 * Timer task that makes one tower fire or pick a target on each tick, printing any exception so
 * the timer thread keeps running.
 */
import java.util.TimerTask;

public final class TowerShootTask extends TimerTask
{
        private final Tower tower;

	public TowerShootTask(Tower t)
	{
            tower = t;
	}
        public final void run()
	{
            try
            {
                //shoot
                tower.fireAtTarget();
            }
            catch (Exception e)
            {
               System.out.println("Exception in Tower shooting: "+e.getMessage());
            }
        }

}
