package welnebex;

public abstract class ResourceIdBlockF {
    // Lower-case alphabet reference
    static public int idLowerA;
    static public int idLowerB;
    static public int idLowerC;

    static {
        // The values are not consecutive. All three lie past ResourceIdBlockH's highest value,
        // 2131427346.
        idLowerA = 2131427350;
        idLowerB = 2131427359;
        idLowerC = 2131427380;
    }
}
