import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Chases the target's current position one pixel per step on each axis, so it moves diagonally
 * until one axis lines up.
 */
public final class Projectile extends Sprite
{
    public static int activeCount = 0;
    private static Image[] images;
    private Point position;
    private Creature target;
    private Tower tower;

    public Projectile(Tower t, Creature c)
    {
        // Frames are 7x7 pixels. The reference pixel (3, 3) is the centre.
        super(images[0], 7, 7);
        this.defineReferencePixel(3, 3);
        setTower(t);
        setTarget(c);
        // Starts at the tower's top-left corner.
        position = new Point(tower.position.x, tower.position.y);
        this.setPosition(position.x, position.y);
        // The layer index equals the number of live projectiles before this one. Towers insert and
        // remove under one lock, so the count stays in step with the layers.
        synchronized(Projectile.class)
        {
        GameScreen.layers.insert(this, activeCount++);
        }
    }

    private synchronized void setTower(Tower t)
    {
        tower = t;
    }

    private synchronized void setTarget(Creature c)
    {
        target = c;
    }

    public final synchronized boolean advance()
    {
        // x and y may both change in one step.
        if(position.x > target.position.x)
        position.x--;
        else if(position.x < target.position.x)
        position.x++;
        if(position.y > target.position.y)
        position.y--;
        else if(position.y < target.position.y)
        position.y++;
        this.setPosition(position.x, position.y);
        // With false, the test uses bounding rectangles, not pixels.
        // A hidden target collides with nothing, so the projectile also ends where its target is.
        if(this.collidesWith(target, false) || Point.samePosition(position, target.position))
        {
            return true;
        }
        else
            return false;
    }

    public static void loadImages() throws IOException
    {
        images = new Image[1];
        images[0] = Image.createImage("/Projectile.png");
    }
}
