package welnebex;

public abstract class ResourceIdBlockE {

    static public int idLowerA;
    static public int idLowerB;
    static public int idLowerC;
    static public int idLowerD;
    static public int idLowerE;
    static public int idLowerF;

    static {
        // These are six consecutive values, 2131361792 through 2131361797, one per field in
        // declaration order.
        idLowerA = 2131361792;
        idLowerB = 2131361793;
        idLowerC = 2131361794;
        idLowerD = 2131361795;
        idLowerE = 2131361796;
        idLowerF = 2131361797;
    }
}
