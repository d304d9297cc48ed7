/*
 * Holds one mutable id, filling ResourceIdBlockH's gap between idLowerH and idLowerI.
 */
package pellenia;

public abstract class ResourceIdBlockI {
    static public int idLowerA;

    static {
        idLowerA = 2131427339;
    }
}
