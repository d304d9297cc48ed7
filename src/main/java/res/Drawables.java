package welnebex;

/**
 * Same pattern as ResourceIdBlockA: mutable static ints filled once by the static block below.
 * Each idLowerXZero is a separate field with its own literal, not derived from idLowerX.
 */
public abstract class ResourceIdBlockB {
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

	// Second lower-case reference block
	static public int idLowerAZero;
	static public int idLowerBZero;
	static public int idLowerCZero;
	static public int idLowerDZero;
	static public int idLowerEZero;
	static public int idLowerFZero;
	static public int idLowerGZero;
	static public int idLowerHZero;
	static public int idLowerIZero;
	static public int idLowerJZero;
	static public int idLowerKZero;
	static public int idLowerLZero;
	static public int idLowerMZero;
	static public int idLowerNZero;
	static public int idLowerOZero;
	static public int idLowerPZero;
	static public int idLowerQZero;
	static public int idLowerRZero;
	static public int idLowerSZero;
	static public int idLowerTZero;
	static public int idLowerUZero;
	static public int idLowerVZero;
	static public int idLowerWZero;
	static public int idLowerXZero;
	static public int idLowerYZero;
	static public int idLowerZZero;

	// Upper-case alphabet reference block
	static public int idUpperA;
	static public int idUpperB;
	static public int idUpperC;
	static public int idUpperD;
	static public int idUpperE;
	static public int idUpperF;
	static public int idUpperG;
	static public int idUpperH;
	static public int idUpperI;
	static public int idUpperJ;
	static public int idUpperK;
	static public int idUpperL;
	static public int idUpperM;
	static public int idUpperN;
	static public int idUpperO;
	static public int idUpperP;
	static public int idUpperQ;
	static public int idUpperR;
	static public int idUpperS;
	static public int idUpperT;
	static public int idUpperU;
	static public int idUpperV;
	static public int idUpperW;
	static public int idUpperX;
	static public int idUpperY;
	static public int idUpperZ;


	// Literal id assignments.
	static {
		// Assignments alternate between the plain and Zero series. No value reads another field,
		// so the order of these lines does not matter.
		idLowerA = 2131034116;
		idLowerAZero  = 2131034189;
		idLowerB = 2131034117;
		idLowerBZero = 2131034190;
		idLowerC = 2131034118;
		// The Zero series starts at 2131034189, right after idUpperZ = 2131034188, and is unevenly
		// spaced: C jumps to 2131034193 and D to 2131034206. From idLowerGZero = 2131034210 it
		// steps by one up to 2131034229.
		idLowerCZero = 2131034193;
		idLowerD = 2131034119;
		idLowerDZero = 2131034206;
		idLowerE = 2131034120;
		idLowerEZero = 2131034207;
		idLowerF = 2131034121;
		idLowerFZero = 2131034209;
		idLowerG = 2131034122;
		idLowerGZero = 2131034210;
		idLowerH = 2131034123;
		idLowerHZero = 2131034211;
		idLowerI = 2131034124;
		idLowerIZero = 2131034212;
		idLowerJ = 2131034125;
		idLowerJZero = 2131034213;
		idLowerK = 2131034126;
		idLowerKZero = 2131034214;
		idLowerL = 2131034127;
		idLowerLZero = 2131034215;
		idLowerM = 2131034128;
		idLowerMZero = 2131034216;
		idLowerN = 2131034129;
		idLowerNZero = 2131034217;
		idLowerO = 2131034130;
		idLowerOZero = 2131034218;
		idLowerP = 2131034131;
		idLowerPZero = 2131034219;
		idLowerQ = 2131034132;
		idLowerQZero = 2131034220;
		idLowerR = 2131034133;
		idLowerRZero = 2131034221;
		idLowerS = 2131034134;
		idLowerSZero = 2131034222;
		idLowerT = 2131034135;
		idLowerTZero = 2131034223;
		idLowerU = 2131034136;
		idLowerUZero = 2131034224;
		idLowerV = 2131034137;
		idLowerVZero = 2131034225;
		idLowerW = 2131034138;
		idLowerWZero = 2131034226;
		// idLowerA to idLowerW run 2131034116 to 2131034138, and the run resumes here at
		// 2131034158. The value 2131034139 in between is ResourceIdBlockG.idLowerA.
		idLowerX = 2131034158;
		idLowerXZero = 2131034227;
		idLowerY = 2131034159;
		idLowerYZero = 2131034228;
		idLowerZ = 2131034160;
		idLowerZZero = 2131034229;
		idUpperA = 2131034161;
		idUpperB = 2131034162;
		idUpperC = 2131034163;
		idUpperD = 2131034164;
		idUpperE = 2131034165;
		idUpperF = 2131034166;
		idUpperG = 2131034167;
		idUpperH = 2131034168;
		idUpperI = 2131034169;
		idUpperJ = 2131034170;
		idUpperK = 2131034171;
		idUpperL = 2131034172;
		idUpperM = 2131034173;
		idUpperN = 2131034174;
		idUpperO = 2131034175;
		// idUpperO is 2131034175 and idUpperP is 2131034178, so this class uses neither 2131034176
		// nor 2131034177.
		idUpperP = 2131034178;
		idUpperQ = 2131034179;
		idUpperR = 2131034180;
		idUpperS = 2131034181;
		idUpperT = 2131034182;
		idUpperU = 2131034183;
		idUpperV = 2131034184;
		idUpperW = 2131034185;
		idUpperX = 2131034186;
		idUpperY = 2131034187;
		idUpperZ = 2131034188;
	}  // End static block
}
