/*
 * Reads and drives the app's views as text. windows lists the activity's decor view followed by
 * the decor view of each showing dialog, and lines, tap, type, back and shot all work over that
 * list. collect and find walk the view trees depth first and skip any subtree that is not VISIBLE.
 * Each action ends with settle, so what it posted to the main looper has run before the test reads
 * the screen again.
 */
package info.garbetia.screenstream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

/** Reads what the app's screen shows and works its controls, as a user would: the README's start command and the tests use it. */
public final class Screen {
    /** Lets the app's main thread run what is due, and what the app's other threads hand it, for a moment. */
    public static void settle() throws InterruptedException {
        // Twenty-five rounds of idling and sleeping 20 ms give about half a second; idle runs only
        // what is already queued, and the sleeps let background threads post more, but anything
        // arriving later is missed.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Each text the screen shows, a line each, with the checked state of switches and check boxes and the description of images, the shown dialogs last. */
    public static List<String> lines(Activity activity) {
        List<String> lines = new ArrayList<>();
        for (View window : windows(activity)) {
            if (window == activity.getWindow().getDecorView()) {
                // Only the activity's content view is read, so views in the decor view outside the
                // content root are left out.
                collect(activity.findViewById(android.R.id.content), "", lines);
            } else {
                // The marker lets tests cut out the dialog part of the lines, as the statistics
                // test does with indexOf.
                lines.add("-- dialog --");
                collect(window, "", lines);
            }
        }
        return lines;
    }

    /** Clicks the view that shows text (or is described by it): the nearest one that takes clicks, itself or a parent. */
    public static boolean tap(Activity activity, String text) throws InterruptedException {
        List<View> windows = windows(activity);
        // Windows are searched from the last, so a match on the top dialog wins over the same text
        // beneath it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View shown = find(windows.get(i), text);
            // From the matching view, parents are climbed until one has a listener and is
            // clickable and enabled; if none qualifies, the search moves to the next window down.
            for (View view = shown; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.hasOnClickListeners() && view.isClickable() && view.isEnabled()) {
                    view.performClick();
                    settle();
                    return true;
                }
            }
        }
        return false;
    }

    /** Types text into the focused text field, in place of what it holds. */
    public static boolean type(Activity activity, String text) throws InterruptedException {
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View focused = windows.get(i).findFocus();
            // When focus is not in a text field, the window's first EditText in tree order is used
            // instead.
            EditText field = focused instanceof EditText ? (EditText) focused : first(windows.get(i), EditText.class);
            if (field != null) {
                field.setText(text);
                // Puts the cursor after the new text, where typing would leave it.
                field.setSelection(text.length());
                settle();
                return true;
            }
        }
        return false;
    }

    /** The back button: it closes the dialog on top, or goes back in the app. */
    public static void back(Activity activity) throws InterruptedException {
        // Of the dialogs still showing, the last one in the shown list is kept, so the back press
        // goes to the top one.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((a, b) -> b).orElse(null);
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            activity.onBackPressed();
        }
        settle();
    }

    /** Writes a PNG picture of the screen, with the shown dialogs over it. */
    public static void shot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Sizes are held to at least 1 because createBitmap rejects a zero width or height, which
        // the decor view has before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows(activity)) {
            int save = canvas.save();
            // Each window is centred on the picture; a 1080×1920 screen with an 800×400 dialog
            // draws the dialog shifted by (140, 760).
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            // Restoring undoes the shift, so the next window's shift does not add to it.
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        return windows;
    }

    private static void collect(View view, String prefix, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The order of the tests matters: EditText, CompoundButton and Button are all TextViews,
        // and CompoundButton is a Button, so the narrower types are checked first.
        if (view instanceof EditText) {
            lines.add(prefix + "[" + ((EditText) view).getText() + "]");
        } else if (view instanceof CompoundButton) {
            // trim turns an unlabelled switch at the top level into just "[x]" or "[ ]", the form
            // the tests look for.
            lines.add((prefix + (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + label(view)).trim());
        } else if (view instanceof Button) {
            lines.add(prefix + "(" + ((Button) view).getText() + ")");
        } else if (view instanceof ImageView) {
            if (view.getContentDescription() != null) {
                lines.add(prefix + "<" + view.getContentDescription() + ">");
            }
        } else if (view instanceof TextView) {
            // Empty text views add no line.
            if (((TextView) view).getText().length() > 0) {
                lines.add(prefix + ((TextView) view).getText());
            }
        } else if (view instanceof ViewGroup) {
            // A selected group marks all of its descendants with "* " in place of the prefix it
            // was given.
            String inner = view.isSelected() ? "* " : prefix;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), inner, lines);
            }
        }
    }

    /** A control's own text, or else the description of it or of the nearest parent that has one. */
    private static String label(View view) {
        // Empty text counts as no text, so the search falls through to the descriptions.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        // The climb starts at the view itself and returns "" when neither it nor any parent has a
        // description.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getContentDescription() != null) {
                return v.getContentDescription().toString();
            }
        }
        return "";
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        boolean shows = view instanceof TextView && text.equals(((TextView) view).getText().toString());
        // A view matches on its whole text, on its description, or, for a switch or check box, on
        // its label.
        if (shows || text.equals(String.valueOf(view.getContentDescription())) || view instanceof CompoundButton && text.equals(label(view))) {
            return view;
        }
        // Children are searched in order, and the first match in a subtree is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // Unlike find, this search does not skip views that are hidden.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
