/*
 * Holds fifteen mutable ids, idLowerA to idLowerO, set once by the static block when the class
 * first initializes. Because they are not final, they are not inlined as constants, so each read
 * goes through the class.
 */
package resourcegroups;

public abstract class ResourceIdBlockH {
    // Lower-case alphabet reference
    static public int idLowerA;
    static public int idLowerB;
    static public int idLowerC;
    static public int idLowerD;
    static public int idLowerE;
    static public int idLowerF;
    static public int idLowerG;
    static public int idLowerH;
    static public int idLowerI;
    static public int idLowerJ;
    static public int idLowerK;
    static public int idLowerL;
    static public int idLowerM;
    static public int idLowerN;
    static public int idLowerO;

    static {
        idLowerA = 2131427331;
        idLowerB = 2131427332;
        idLowerC = 2131427333;
        idLowerD = 2131427334;
        idLowerE = 2131427335;
        idLowerF = 2131427336;
        idLowerG = 2131427337;
        idLowerH = 2131427338;
        // idLowerI skips 2131427339, which is ResourceIdBlockI.idLowerA. From here the run steps
        // by one again up to idLowerO = 2131427346.
        idLowerI = 2131427340;
        idLowerJ = 2131427341;
        idLowerK = 2131427342;
        idLowerL = 2131427343;
        idLowerM = 2131427344;
        idLowerN = 2131427345;
        idLowerO = 2131427346;
    }
}
