package belka.us.androidtoggleswitch.widgets;

/** Stand-in for the toggle-switch library's base: the listener of a switch's positions. */
public final class a_2 {

    public interface b {

        void a(int position, boolean isChecked);
    }
}
