package res;

/**
 * Shares the 21310996xx range with ResourceIdBlockA. The two classes interleave without repeating,
 * e.g. A's run 2131099650 to 2131099681 falls between this class's layout_root = 2131099648 and
 * card_back_overlay_container = 2131099692.
 */
public abstract class Ids {
	// The views of activity_main that MainActivity looks up
	static public int layout_root;
	static public int card_back_overlay_container;
	static public int button_sound;
	static public int continue_button;
	static public int back0;
	static public int back1;
	static public int back2;
	static public int back3;
	static public int back4;
	static public int card0;
	static public int card1;
	static public int card2;
	static public int card3;
	static public int card4;
	static public int hold0;
	static public int hold1;
	static public int hold2;
	static public int hold3;
	static public int hold4;
	static public int action_button;
	static public int bet5_button;
	static public int bet10_button;
	static public int bet20_button;
	static public int bet50_button;
	static public int bet100_button;
	static public int bet500_button;
	static public int bet1000_button;
	static public int bet2500_button;
	static public int bet5000_button;
	static public int bet10000_button;
	static public int move_card;
	static public int result_message;
	static public int scoreTextView;
	static public int betTextView;

	// Literal id assignments.
	static {
		layout_root = 2131099648;
		card_back_overlay_container = 2131099692;
		button_sound = 2131099703;
		// From continue_button = 2131099707 through bet5000_button = 2131099732 the values step by one; the
		// values before and after this run skip.
		continue_button = 2131099707;
		back0 = 2131099708;
		back1 = 2131099709;
		back2 = 2131099710;
		back3 = 2131099711;
		back4 = 2131099712;
		card0 = 2131099713;
		card1 = 2131099714;
		card2 = 2131099715;
		card3 = 2131099716;
		card4 = 2131099717;
		hold0 = 2131099718;
		hold1 = 2131099719;
		hold2 = 2131099720;
		hold3 = 2131099721;
		hold4 = 2131099722;
		action_button = 2131099723;
		bet5_button = 2131099724;
		bet10_button = 2131099725;
		bet20_button = 2131099726;
		bet50_button = 2131099727;
		bet100_button = 2131099728;
		bet500_button = 2131099729;
		bet1000_button = 2131099730;
		bet2500_button = 2131099731;
		bet5000_button = 2131099732;
		bet10000_button = 2131099734;
		move_card = 2131099736;
		result_message = 2131099737;
		scoreTextView = 2131099740;
		betTextView = 2131099751;
	}  // End static block
}
