package resourcegroups;

public abstract class ResourceIdBlockG {
    // Lower-case alphabet reference
    static public int idLowerA;

    static {
        // This fills the gap in Drawables between card22 and card23.
        idLowerA = 2131034139;
    }


}
