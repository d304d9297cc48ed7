/*
 * Holds the single mutable layout id, set when the class initializes.
 */
package res;

public abstract class Layouts {

    static public int activity_main;

    static {
        activity_main = 2131230720;
    }
}
