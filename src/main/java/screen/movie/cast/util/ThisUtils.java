package screen.movie.cast.util;

import java.util.Random;

public class ThisUtils {

    /**
     * A random int from min to max, both included.
     */
    public static int getRandomNum(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }
}
