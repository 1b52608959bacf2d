/*
 * MIDlet that runs the game: the constructor loads every image and then builds the GameScreen,
 * startApp shows that screen and starts a game, pauseApp stops it, and exitApp, called from the
 * game loop, destroys the MIDlet through the stored instance. The waypoints table holds four
 * routes of corner points; routes 0 and 1 both end at (102, 119), where routes 2 and 3 begin, so a
 * creature reaching the end of its first route carries on along its final route from step 1.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class JTB extends MIDlet
{
    // World waypoints
	static final Point[][] waypoints =
		{
                        {       new Point(17, 0),       //0
                                new Point(17, 85),      //1
                                new Point(68, 85),
                                new Point(68, 34),
                                new Point(102, 34),
                                new Point(102, 119)},
			// (T-risteys)
                        {       new Point(187, 0),
                                new Point(187, 17),
                                new Point(169, 17),
                                new Point(169, 50),
                                new Point(221, 50),
                                new Point(221, 84),
                                new Point(153, 84),
                                new Point(153, 119),
                                new Point(102, 119)},
			// (T-risteys)
                        {       new Point(102, 119),
                                new Point(68, 119),
                                new Point(68, 153),
                                new Point(17, 153),
                                new Point(17, 220),
                                new Point(51, 220),
                                new Point(51, 203),
                                new Point(119, 203),
                                new Point(119, 236)},
 			// (T-risteys)
                        {       new Point(102, 119),
                                new Point(102, 169),
                                new Point(168, 169),
                                new Point(168, 154),
                                new Point(187, 154),
                                new Point(187, 134),
                                new Point(221, 134),
                                new Point(221, 203),
                                new Point(187, 203),
                                new Point(187, 236)}
                };
	
    // Velvoittava ohjelmakenttä
    private static JTB instance;
    /**
     * Made once in the constructor and reused by every startApp call; destroyApp sets it to null.
     */
    private GameScreen canvas;

    // Taulukot, joita ei käytetä
    static
    {
        int[] priceTable = {200, 400, 600, 800, 1000, 1400, 2000};
        int[] rangeTable = {50, 75, 100, 125, 150, 200};
        int[] levelTable = {1, 2, 3};
    }

    // Yksittäinen konstruktori
    public JTB()
	{
            // One try covers all the loads, so the first load that throws ends the loading and
            // jumps to the catch.
            try
            {
                // Lataa kuvat
                GameScreen.mapImage = Image.createImage("/mappi.png");
                // The index matches the type argument of the Tower constructor, which picks
                // images[type]; WorldSetup uses types 0 and 1.
                Tower.images = new Image[2];
                Tower.images[0] = Image.createImage("/FireTower.png");
                Tower.images[1] = Image.createImage("/WaterTower.png");
                // Creature and Projectile constructors index these static arrays, so both loads
                // must come before any game is started.
                Creature.loadImages();
                Projectile.loadImages();
                
            }
            catch(Exception e)
            {
                // On a failed load, a form titled BUGI is set as the current screen, and
                // construction still carries on.
                Form form = new Form("BUGI");
                Display.getDisplay(this).setCurrent(form);   
            }
            // exitApp reaches destroyApp through this field, so it is set here, before the game
            // thread that calls exitApp exists.
            instance = this;
            // Built after the loads because the GameScreen constructor reads mapImage for its map
            // layer.
            canvas = new GameScreen();
        }
	
    //MIDletin metodi MIDlet suljettaessa
    protected void destroyApp(boolean unconditional)
    {
            // Pakotetaan canvas häiritsemään näytön tyhjennystä
            Display.getDisplay(this).setCurrent(null);
            // Ei laiteta enää mitään kiinnostamaan roskien kerääjää
            canvas = null;
            // Kerrotaan AMS:lle että MIDlet on myös valmis
            notifyDestroyed();
            }

    // Pause keskeyttää pelin
    protected void pauseApp()
    {
            // Stops the game loop and the timers, drops the layers and the world. startApp starts a new game.
            canvas.stopGame();
    }
	
    //Aloittaa pelin
    protected void startApp()
    {
            // Asetetaan valmis GameScreen luokka
            Display.getDisplay(this).setCurrent(canvas);

            // Käynnistetään canvas -luokka ja siinä oleva näyttöputki ja pelin looppi
            canvas.startGame();
    }
	
    // Sulkee ohjelman
    public static void exitApp()
    {
        // Any exception from destroyApp is printed with its message instead of being passed back
        // to the game loop that called this.
        try
        {
        // Passing true makes destroyApp unconditional; it clears the display, drops the canvas and
        // tells the platform the MIDlet is done.
        instance.destroyApp(true);
        }
        catch(Exception e)
        {
        System.out.println("Poikkeus suljettaessa STB:tä! Tiedot: "+e.getMessage());
        }
    }
}
