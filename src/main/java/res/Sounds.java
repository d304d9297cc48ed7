/*
 * Holds six mutable sound ids, consecutive from 2131361792 in declaration order, all set by the
 * static block on first class use.
 */
package res;

public abstract class Sounds {

    static public int flip;
    static public int betplace;
    static public int click;
    static public int win;
    static public int lose;
    static public int jackpot;

    static {
        flip = 2131361792;
        betplace = 2131361793;
        click = 2131361794;
        win = 2131361795;
        lose = 2131361796;
        jackpot = 2131361797;
    }
}
