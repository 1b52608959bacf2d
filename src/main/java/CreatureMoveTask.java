import java.util.TimerTask;

/**
 * Timer task that moves one creature a step per tick. Once advance reports the end of its final
 * route, it hides the creature and stops its timer.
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
                        // Ends the creature's timer thread too, as nothing moves it after this.
                        creature.moveTimer.cancel();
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
