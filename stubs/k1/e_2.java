package k1;

/**
 * Stand-in for the consent service: the error of a failed update.
 */
public class e_2 {
}
