package com.cyrerel.poker;

import java.util.Arrays;

/**
 * Three per-slot scratch rows, one entry per card slot. 99 marks an entry as empty, as in hand.
 */
public class DeckState {
	int[] first = new int[5];
	int[] second = new int[5];
	int[] third = new int[5];

	/**
	 * Marks every entry 99, as redrawHeld does entry by entry.
	 */
	public void reset() {
		Arrays.fill(first, 99);
		Arrays.fill(second, 99);
		Arrays.fill(third, 99);
	}
}
