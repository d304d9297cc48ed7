/*
 * Holds thirty-three mutable public ids, twenty-six with lower-case names and seven with
 * upper-case names, all given literal values by the static block when the class first initializes.
 * No assignment reads another field, so the lines can be reordered. Because the fields are not
 * final they are not compile-time constants: each read goes through the class, which runs the
 * block first, and any code may later overwrite a value.
 */
package resourceids;

public abstract class ResourceIdBlockA {
    // Lower-case alphabet reference block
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
    static public int idLowerP;
    static public int idLowerQ;
    static public int idLowerR;
    static public int idLowerS;
    static public int idLowerT;
    static public int idLowerU;
    static public int idLowerV;
    static public int idLowerW;
    static public int idLowerX;
    static public int idLowerY;
    static public int idLowerZ;

    // Upper-case alphabet reference block
    static public int idUpperA;
    static public int idUpperB;
    static public int idUpperC;
    static public int idUpperD;
    static public int idUpperE;
    static public int idUpperF;
    static public int idUpperG;

    // Literal id assignments.
    static {
        // idLowerA through idUpperF run consecutively from 2131099650 to 2131099681, in
        // declaration order. None of them repeats a value in Ids.
        idLowerA = 2131099650;
        idLowerB = 2131099651;
        idLowerC = 2131099652;
        idLowerD = 2131099653;
        idLowerE = 2131099654;
        idLowerF = 2131099655;
        idLowerG = 2131099656;
        idLowerH = 2131099657;
        idLowerI = 2131099658;
        idLowerJ = 2131099659;
        idLowerK = 2131099660;
        idLowerL = 2131099661;
        idLowerM = 2131099662;
        idLowerN = 2131099663;
        idLowerO = 2131099664;
        idLowerP = 2131099665;
        idLowerQ = 2131099666;
        idLowerR = 2131099667;
        idLowerS = 2131099668;
        idLowerT = 2131099669;
        idLowerU = 2131099670;
        idLowerV = 2131099671;
        idLowerW = 2131099672;
        idLowerX = 2131099673;
        idLowerY = 2131099674;
        idLowerZ = 2131099675;
        idUpperA = 2131099676;
        idUpperB = 2131099677;
        idUpperC = 2131099678;
        idUpperD = 2131099679;
        idUpperE = 2131099680;
        idUpperF = 2131099681;
        // idUpperG leaves the consecutive run and lands at 2131099756, above every value Ids
        // assigns, whose largest is betTextView = 2131099751.
        idUpperG = 2131099756;
    }  // End static block
}
