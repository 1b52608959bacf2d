/**
 * Builds one game's world: seven creatures, each with its own image and delay, starting after
 * n*n*n*100 ms (100, 800, 2700 up to 34300), with start routes alternating 0 and 1 and final
 * routes alternating 2 and 3; then five towers that receive the creature array and start their
 * timers. Creatures are made first because setTargets stores the array the towers scan.
 */
public final class WorldSetup
{
    protected Tower[] towers;
    protected Creature[] creatures;

    public WorldSetup()
    {
        createCreatures();
        createTowers();
    }

    private void createTowers()
    {
        towers = new Tower[5];
        towers[0] = new Tower(new Point(183, 114), 0, 10, 500, 50);
        towers[1] = new Tower(new Point(190, 181), 1, 10, 1500, 50);
        towers[2] = new Tower(new Point(41, 21), 0, 10, 1500, 50);
        towers[3] = new Tower(new Point(79, 181), 1, 10, 1500, 50);
        towers[4] = new Tower(new Point(47, 111), 0, 10, 1500, 50);

        for(int i = 0; i < towers.length; i++)
                    {
                        towers[i].setTargets(creatures);
                    }
        for(int i = 0; i < towers.length; i++)
                {
                    towers[i].startTimers();
                }
    }

    private void createCreatures()
    {
        creatures = new Creature[7];
        int route = 0;
        int finalRoute = 2;
        for(int n = 1; n < 8; n++)
                {
                    creatures[n-1] = new Creature(n-1, Creature.moveDelays[n-1], 3, 10, route++, finalRoute++);
                    creatures[n-1].schedule(n*n*n*100);
                    if(route == 2) route = 0;
                    if(finalRoute == 4) finalRoute = 2;
                }
    }
}
