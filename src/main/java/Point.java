    //tässä määritellään pisteidenmuodostamien reittien pelkistys 2-ulotteiseen vektoriin
public final class Point
{
        public int x;
	public int y;

	public Point()
	{
            x = 0;
            y = 0;
	}
	public Point(int x, int y)
	{
            this.x = x;
            this.y = y;
	}

	/**
	 * Compares coordinates, not references, so two separate Point objects with equal x and y count
	 * as the same position.
	 */
	public static boolean samePosition(Point p, Point q)
	{
            if (p.x == q.x && p.y == q.y)
		return true;
            else
                return false;
	}
}
