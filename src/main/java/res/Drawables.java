package res;

/**
 * Same pattern as ResourceIdBlockA: mutable static ints filled once by the static block below.
 * Each of card26 to card51 is a separate field with its own literal, not derived from card0 to
 * card25.
 */
public abstract class Drawables {
	// Card faces 0-25: the first two suits
	static public int card0;
	static public int card1;
	static public int card2;
	static public int card3;
	static public int card4;
	static public int card5;
	static public int card6;
	static public int card7;
	static public int card8;
	static public int card9;
	static public int card10;
	static public int card11;
	static public int card12;
	static public int card13;
	static public int card14;
	static public int card15;
	static public int card16;
	static public int card17;
	static public int card18;
	static public int card19;
	static public int card20;
	static public int card21;
	static public int card22;
	static public int card23;
	static public int card24;
	static public int card25;

	// Card faces 26-51: the last two suits
	static public int card26;
	static public int card27;
	static public int card28;
	static public int card29;
	static public int card30;
	static public int card31;
	static public int card32;
	static public int card33;
	static public int card34;
	static public int card35;
	static public int card36;
	static public int card37;
	static public int card38;
	static public int card39;
	static public int card40;
	static public int card41;
	static public int card42;
	static public int card43;
	static public int card44;
	static public int card45;
	static public int card46;
	static public int card47;
	static public int card48;
	static public int card49;
	static public int card50;
	static public int card51;

	// Card back, chips, buttons and result images
	static public int cardBack;
	static public int chip5;
	static public int chip10;
	static public int chip20;
	static public int chip50;
	static public int chip100;
	static public int chip500;
	static public int chip1000;
	static public int chip2500;
	static public int chip5000;
	static public int chip10000;
	static public int buttonStand;
	static public int buttonDraw;
	static public int buttonSoundOn;
	static public int buttonSoundOff;
	static public int resultRoyalFlush;
	static public int resultStraightFlush;
	static public int resultFourOfAKind;
	static public int resultFullHouse;
	static public int resultFlush;
	static public int resultStraight;
	static public int resultThreeOfAKind;
	static public int resultTwoPair;
	static public int resultPair;
	static public int resultLose;
	static public int resultGameOver;


	// Literal id assignments.
	static {
		// Assignments alternate between card0-card25 and card26-card51. No value reads another field,
		// so the order of these lines does not matter.
		card0 = 2131034116;
		card26  = 2131034189;
		card1 = 2131034117;
		card27 = 2131034190;
		card2 = 2131034118;
		// card26 starts at 2131034189, right after resultGameOver = 2131034188, and the run is unevenly
		// spaced: card28 jumps to 2131034193 and card29 to 2131034206. From card32 = 2131034210 it
		// steps by one up to 2131034229.
		card28 = 2131034193;
		card3 = 2131034119;
		card29 = 2131034206;
		card4 = 2131034120;
		card30 = 2131034207;
		card5 = 2131034121;
		card31 = 2131034209;
		card6 = 2131034122;
		card32 = 2131034210;
		card7 = 2131034123;
		card33 = 2131034211;
		card8 = 2131034124;
		card34 = 2131034212;
		card9 = 2131034125;
		card35 = 2131034213;
		card10 = 2131034126;
		card36 = 2131034214;
		card11 = 2131034127;
		card37 = 2131034215;
		card12 = 2131034128;
		card38 = 2131034216;
		card13 = 2131034129;
		card39 = 2131034217;
		card14 = 2131034130;
		card40 = 2131034218;
		card15 = 2131034131;
		card41 = 2131034219;
		card16 = 2131034132;
		card42 = 2131034220;
		card17 = 2131034133;
		card43 = 2131034221;
		card18 = 2131034134;
		card44 = 2131034222;
		card19 = 2131034135;
		card45 = 2131034223;
		card20 = 2131034136;
		card46 = 2131034224;
		card21 = 2131034137;
		card47 = 2131034225;
		card22 = 2131034138;
		card48 = 2131034226;
		// card0 to card22 run 2131034116 to 2131034138, and the run resumes here at
		// 2131034158. The value 2131034139 in between is ResourceIdBlockG.idLowerA.
		card23 = 2131034158;
		card49 = 2131034227;
		card24 = 2131034159;
		card50 = 2131034228;
		card25 = 2131034160;
		card51 = 2131034229;
		cardBack = 2131034161;
		chip5 = 2131034162;
		chip10 = 2131034163;
		chip20 = 2131034164;
		chip50 = 2131034165;
		chip100 = 2131034166;
		chip500 = 2131034167;
		chip1000 = 2131034168;
		chip2500 = 2131034169;
		chip5000 = 2131034170;
		chip10000 = 2131034171;
		buttonStand = 2131034172;
		buttonDraw = 2131034173;
		buttonSoundOn = 2131034174;
		buttonSoundOff = 2131034175;
		// buttonSoundOff is 2131034175 and resultRoyalFlush is 2131034178, so this class uses neither 2131034176
		// nor 2131034177.
		resultRoyalFlush = 2131034178;
		resultStraightFlush = 2131034179;
		resultFourOfAKind = 2131034180;
		resultFullHouse = 2131034181;
		resultFlush = 2131034182;
		resultStraight = 2131034183;
		resultThreeOfAKind = 2131034184;
		resultTwoPair = 2131034185;
		resultPair = 2131034186;
		resultLose = 2131034187;
		resultGameOver = 2131034188;
	}  // End static block
}
