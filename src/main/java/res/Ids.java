package welnebex;

/**
 * Shares the 21310996xx range with ResourceIdBlockA. The two classes interleave without repeating,
 * e.g. A's run 2131099650 to 2131099681 falls between this class's idLowerA = 2131099648 and
 * idLowerB = 2131099692.
 */
public abstract class ResourceIdBlockC {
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
	static public int idUpperH;

	// Literal id assignments.
	static {
		idLowerA = 2131099648;
		idLowerB = 2131099692;
		idLowerC = 2131099703;
		// From idLowerD = 2131099707 through idUpperC = 2131099732 the values step by one; the
		// values before and after this run skip.
		idLowerD = 2131099707;
		idLowerE = 2131099708;
		idLowerF = 2131099709;
		idLowerG = 2131099710;
		idLowerH = 2131099711;
		idLowerI = 2131099712;
		idLowerJ = 2131099713;
		idLowerK = 2131099714;
		idLowerL = 2131099715;
		idLowerM = 2131099716;
		idLowerN = 2131099717;
		idLowerO = 2131099718;
		idLowerP = 2131099719;
		idLowerQ = 2131099720;
		idLowerR = 2131099721;
		idLowerS = 2131099722;
		idLowerT = 2131099723;
		idLowerU = 2131099724;
		idLowerV = 2131099725;
		idLowerW = 2131099726;
		idLowerX = 2131099727;
		idLowerY = 2131099728;
		idLowerZ = 2131099729;

		// Upper-case literal assignments
		idUpperA = 2131099730;
		idUpperB = 2131099731;
		idUpperC = 2131099732;
		idUpperD = 2131099734;
		idUpperE = 2131099736;
		idUpperF = 2131099737;
		idUpperG = 2131099740;
		idUpperH = 2131099751;
	}  // End static block
}
