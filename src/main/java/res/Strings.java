package res;

public abstract class Strings {
    // The exit dialog's title and buttons
    static public int exit_title;
    static public int exit_yes;
    static public int exit_no;

    static {
        // The values are not consecutive. All three lie past ResourceIdBlockH's highest value,
        // 2131427346.
        exit_title = 2131427350;
        exit_yes = 2131427359;
        exit_no = 2131427380;
    }
}
