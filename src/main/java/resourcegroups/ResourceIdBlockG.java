package resourcegroups;

public abstract class ResourceIdBlockG {
    // Lower-case alphabet reference
    static public int idLowerA;

    static {
        // This fills the gap in ResourceIdBlockB between idLowerW and idLowerX.
        idLowerA = 2131034139;
    }


}
