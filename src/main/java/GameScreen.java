import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.TiledLayer;

    // Hallitaan pelin kuvapuskurointi ja mihin tasoluokkiin se lisätään tai poistetaan. Silmukka joka suorittaa pelin.
    // Javan paketoitu avainten tunnistus.
public final class GameScreen extends GameCanvas implements Runnable
    {
    static public Image mapImage;
    private static Graphics graphics;
    private TiledLayer mapLayer;
    public static LayerManager layers;
    private Thread gameThread;
    private WorldSetup world;

    //Konstruktori
    public GameScreen()
    {
        // true suppresses key events, so getKeyStates in run is the only input path.
        super(true);
        //Pakota ohjelma kokoruutunäyttöön
        super.setFullScreenMode(true);
        // This is the canvas off-screen buffer. Nothing drawn on it shows until flushGraphics.
        graphics = getGraphics();
        //Tasolta tehdään tausta, eli kartta
        mapLayer = new TiledLayer(1, 1, mapImage, mapImage.getWidth(), mapImage.getHeight());
        // A one-cell layer whose single tile is the whole map image. Tile indices start at 1, and
        // 0 means an empty cell.
        mapLayer.setCell(0, 0, 1);
        //Luodaan tasonhallinta
        layers = new LayerManager();
        // The map is appended first, so it stays the bottom layer. Later inserts at index 0 draw
        // above it.
        layers.append(mapLayer);
    }

    // Methodi joka kutustaan kun peli on ladattu ja aloittaa pelin
    public final synchronized void startGame()
    {
        // stopGame drops the layers, so a restart builds them again with the map at the bottom.
        // Projectiles of the stopped game went with the old layers.
        if(layers == null)
        {
            layers = new LayerManager();
            layers.append(mapLayer);
            Projectile.activeCount = 0;
        }
        //Pelisilmukka on oma säiekäskynsä
        gameThread = new Thread(this);
        // The loop starts before the world exists. It only paints layers, so sprites appear once
        // they are inserted.
        gameThread.start();
        world = new WorldSetup();
        
        //Lisätään olennot maailmaan
        for(int i = 0; i < world.creatures.length; i++)
        layers.insert(world.creatures[i], 0);
        // Towers are inserted at index 0 after the creatures, so they draw over the creatures.
        for(int i = 0; i < world.towers.length; i++)
        layers.insert(world.towers[i], 0);
    }

    // Canvasin metodi joka kutustaan kun peli keskeytetään
    public final synchronized void stopGame()
    {
        gameThread = null;
            for(int i = 0; i < world.creatures.length; i++)
            {
            world.creatures[i].moveTimer.cancel();
            layers.remove(world.creatures[i]);
            }
        for(int i = 0; i < world.towers.length; i++)
            world.towers[i].stopTimers();
        layers.remove(mapLayer);
        // After this, layers stays null until startGame builds it again.
        layers = null;
        for(int i = 0; i < world.creatures.length; i++)
            world.creatures[i] = null;
        world = null;
    }
   
    // Tässä varsinainen pelisilmukka, josta peliä suoritetaan
    public final void run()
    {
        
            while(true)
            {
                //Tyhjennetään ruutu
                graphics.setColor(0, 0, 0);
                graphics.fillRect(0, 0, getWidth(), getHeight());
                //Painaako pelaaja jotain? Näuppäimistön tapahtumat
                int keyStates = getKeyStates();

                // Pressing fire ends the program.
                if ((keyStates & FIRE_PRESSED) != 0)
                {
                    stopGame();
                    JTB.exitApp();    //Lopetetaan ohjelma
                    return;
                }

                //Piirretään ruutu
                synchronized(this)
                {
                    // The loop ends once stopGame or a restart has replaced this thread.
                    if(gameThread != Thread.currentThread())
                        return;
                    layers.paint(graphics, 0, 0);
                }
                flushGraphics();
                //Pieni pyrähdys
                try
                {
                    // A 50 ms pause per frame gives at most about 20 frames per second.
                    Thread.sleep(50);
                }
                catch(Exception e)
                {
                System.out.println("Peli säie keskeytyi!");
                }
            }
           
    }
    }
