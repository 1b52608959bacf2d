import java.util.TimerTask;

/**
 * Timer task that moves one creature a step per tick and hides it once advance reports the end of
 * its final route.
 */
final class CreatureMoveTask extends TimerTask
{
    private final Creature creature;

    CreatureMoveTask(Creature c) 
    {
            creature = c;
    }

    public final void run()
    {
            
            try 
            {
                    if(creature.advance())
                    {
                        creature.setVisible(false);
                    }
            }
            catch (Exception e) 
            {
                // Clears only the creature's timer references. This task stays scheduled.
                creature.moveTimer = null;
                creature.moveTask = null;
                System.out.println("Moving creature exception: "+e.getMessage());
            }
    }
}
