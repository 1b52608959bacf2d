import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

    // Perusolentoa varten
public final class Creature extends Sprite
 {
	private static Image[] images;              // Viittaus animoituihin ruutuihin
	/**
	 * Delays in ms: 15, 30, 45 and so on up to 120. A creature moves one pixel per tick, so 15 ms
	 * is about 67 pixels per second.
	 */
	static int[] moveDelays={15,30,45,60,75,90,105,120};
	protected Timer moveTimer;                  // Ajanlaskija liikkeitä varten
	protected CreatureMoveTask moveTask;        // Ajanlaskijan tehtävä
	protected Point position;
	private Point target; // kohteen paikka
        private int route;
        private int finalRoute;
        private int step; // missä vaiheessa reittiä ollaan
        private int value = 10;
	private int period; // halutun ajanjakson määrä millissekunteina jo havaittua liikettä varten



	/**
	 * type indexes images (0 to 6). moveDelay is the timer period in ms. route is the starting
	 * route, and finalRoute is the route taken where route ends.
	 */
	public Creature(int type, int moveDelay, int endurance, int hits, int route, int finalRoute)
	{ // magic number 21 on nykyiset hahmojen koot, coded, not loaded
            // Frames are 21x21 pixels.
            super(images[type], 21, 21);
            period = moveDelay;
            this.route = route;
            this.finalRoute = finalRoute;
            step = 0;
            // Copies are made so that moving the creature never changes the shared waypoint table.
            position = new Point(JTB.waypoints[route][0].x, JTB.waypoints[route][0].y);
            target = new Point(JTB.waypoints[route][1].x, JTB.waypoints[route][1].y);
            this.setPosition(position.x, position.y);
        }

	public final void schedule(int time)
	{
            moveTimer = new Timer();
            moveTask = new CreatureMoveTask(this);
            // The first move comes after time ms, then one every period ms.
            moveTimer.schedule(moveTask, time, period);
	}

	/**
	 * Moves one pixel, x before y. Returns true only at the last point of finalRoute.
	 */
	public final synchronized boolean advance()
	{
	     //tehdään animaatio
            this.nextFrame();

            // jos ei olla määränpäässä
            if (!Point.samePosition(position, target))
            {
		// siirtymä kohti pistettä x-sunnassa ensiksi, sitten vasta y suunnassa. ei TAISI tarvita moodia
                if (position.x < target.x)
                    position.x++;
		else if (position.x > target.x)
   		    position.x--;
		else if (position.y < target.y)
		    position.y++;
		else if (position.y > target.y)
		    position.y--;
            }
            else
            {
                // Reitti loppui tai haarautuu
                if(Point.samePosition(position, JTB.waypoints[route][JTB.waypoints[route].length-1]))
                {
                    //loppu
                    if(route == finalRoute)
                    {
                         // A true result makes CreatureMoveTask hide the creature.
                         return true;
                    }
                    else//haarautuu
                    {
                         // Step 0 of the new route is the junction already reached, so movement
                         // resumes from step 1. This requires finalRoute to start where route
                         // ends.
                         route = finalRoute;
                         step = 1;
                         // Faces the sprite toward the next leg: right ROT270, left ROT90, up
                         // ROT180, down NONE. target still equals the current position here.
                         if(JTB.waypoints[route][step].x > target.x)
                         this.setTransform(TRANS_ROT270);
                         else if(JTB.waypoints[route][step].x < target.x)
                         this.setTransform(TRANS_ROT90);
                         else if(JTB.waypoints[route][step].y < target.y)
                         this.setTransform(TRANS_ROT180);
                         else if(JTB.waypoints[route][step].y > target.y)
                         this.setTransform(TRANS_NONE);
                         target = new Point(JTB.waypoints[route][step].x, JTB.waypoints[route][step].y);
                    }
                }
                else //ei loppunut, seuraa seuraavaa pistettä listalota
                {
                    //vain koodinstiili jo ihan hirveää!>_<
                    step++;
                    // step stays in bounds, because reaching the last point is handled above.
                    if(JTB.waypoints[route][step].x > target.x)
                    this.setTransform(TRANS_ROT270);
                    else if(JTB.waypoints[route][step].x < target.x)
                         this.setTransform(TRANS_ROT90);
                    else if(JTB.waypoints[route][step].y < target.y)
                        this.setTransform(TRANS_ROT180);
                    else if(JTB.waypoints[route][step].y > target.y)
                        this.setTransform(TRANS_NONE);
                    target = new Point(JTB.waypoints[route][step].x, JTB.waypoints[route][step].y);
                }
            }
            // The sprite position is updated on every call, including turning ticks.
            this.setPosition(position.x, position.y);
            return false;
	}

	protected final Point getPosition()
	{
            return position;
        }

        protected final int getValue()
        {
            return value;
        }

	public static void loadImages() throws IOException
	{
            // Seven images, matching the seven creatures WorldSetup creates.
            images = new Image[7];
            images[0] = Image.createImage("/dragon.png");
            images[1] = Image.createImage("/hiiri.png");
            images[2] = Image.createImage("/paasky.png");
            images[3] = Image.createImage("/rapu.png");
            images[4] = Image.createImage("/snake.png");
            images[5] = Image.createImage("/spidey.png");
            images[6] = Image.createImage("/ukko.png");
	}
}
