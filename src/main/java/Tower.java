/*
 * Stationary sprite that shoots at creatures. startTimers runs a shoot task every reloadTime ms
 * and a projectile-move task every 25 ms, each on its own timer. On each shoot tick the tower
 * fires a Projectile at its current target, or, when there is none, its value is not positive or
 * it is out of range, scans the creature array for one in range. The target and the projectiles
 * vector are shared with ProjectileMoveTask, which clears the target after a hit.
 */
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Tower extends Sprite
{
    public static Image[] images;
    private Timer projectileTimer;
    private Timer shootTimer;
    private ProjectileMoveTask projectileMover;
    private TowerShootTask shooter;
    protected Point position;
    private Creature[] targets;
    protected Creature target;
    protected Vector projectiles;
    private int reloadTime; //aika kahden laukauksen välillä
    private int range;


    public Tower(Point p, int type, int damage, int reload, int range)
    {
        super(images[type], 17, 17);
        this.setRefPixelPosition(8, 8);
        projectiles = new Vector();
        position = p;
        reloadTime = reload;
        this.range = range;
        this.setPosition(position.x, position.y);
    }

    protected final void setTargets(Creature[] c)
    {
        targets = c;
    }

    private boolean isInRange(Creature c)
    {
         // Squared distance against squared range avoids a square root; for example dx 30 and dy
         // 40 give 900 + 1600 = 2500, exactly 50 * 50, so range 50 counts it as in range.
         if( ((c.getPosition().x - position.x)*(c.getPosition().x - position.x) + (c.getPosition().y - position.y)*(c.getPosition().y - position.y)) <= range*range)
            return true;
        else
            return false;
    }

    protected final synchronized void fireAtTarget()
    {
        if(target != null && target.getValue() > 0 && isInRange(target))
        {
            int count = projectiles.size();
            try{
            projectiles.addElement(new Projectile(this, target));
            }
            catch(Exception e)
            {
                // Only a projectile that was added is taken back.
                if(projectiles.size() > count)
                projectiles.removeElementAt(projectiles.size()-1);
            }
        }
        else
        {
            // The last in-range creature in array order wins, not the nearest; with none in range
            // the target stays as it was. setTargets must come before startTimers, since this loop
            // reads targets.
            for(int i=0; i<targets.length; i++)
            {
                if(isInRange(targets[i]))
                {
                    target = targets[i];
                }
            }
            
        }
    }

    public final void startTimers()
    {
        projectileTimer = new Timer();
        shootTimer = new Timer();
        projectileMover = new ProjectileMoveTask(this);
        shooter = new TowerShootTask(this);
        projectileTimer.schedule(projectileMover,0,25);
        shootTimer.schedule(shooter,0,reloadTime);
    }

    // Synchronized, so a shot already under way ends before the timers stop.
    public final synchronized void stopTimers()
    {
        projectileTimer.cancel();
        shootTimer.cancel();
    }
}
