package welnebex;

public abstract class ResourceIdBlockD {

    static public int idLowerA;

    static {
        // This is the only field, and it is set once at class initialisation.
        idLowerA = 2131230720;
    }
}
