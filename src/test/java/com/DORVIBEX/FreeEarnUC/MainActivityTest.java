/*
 * Drives MainActivity under Robolectric through its balance display, offer claims, recharge limit,
 * navigation drawer, dialogs and back key. Each test first seeds the "rupees" preferences through
 * launch, because the activity shows the stored balance "a" and referrals "s" when it starts. The
 * helpers act as a user would, with clicks, menu selections or key presses, and each one idles the
 * main looper so that posted listeners and dialogs run before the asserts. Dialogs are taken as
 * the latest one shown and are checked by title before a button is pressed.
 */
package com.DORVIBEX.FreeEarnUC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The 1200dp-tall screen lets the ListView lay out all six offer rows as children, and the lookups
 * of rows by index depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MainActivityTest {

    @Test
    public void startShowsStoredBalanceReferralsAndSixOffers() {
        MainActivity activity = launch(120, 3);
        assertEquals("Your UC : 120", text(activity, R.id.rupeetxt));
        assertEquals("Your Refferals : 3", text(activity, R.id.refer));
        ListView list = activity.findViewById(R.id.list);
        assertEquals(6, list.getChildCount());
        assertEquals("UC.24", ((TextView) list.getChildAt(5).findViewById(R.id.txt)).getText());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(activity.onCreateOptionsMenu(toolbar.getMenu()));
    }

    @Test
    public void claimsAddEachRowsAmountToTheStoredBalance() {
        MainActivity activity = launch(100, 0);
        // Row 0 adds 15 (100 to 115) and row 5 adds 24, matching its UC.24 label (115 to 139). The
        // shown text stays at 100, because a claim only writes the stored value.
        claim(activity, 0);
        assertEquals(115, stored().getInt("a", 0));
        claim(activity, 5);
        assertEquals(139, stored().getInt("a", 0));
        assertEquals("Your UC : 100", text(activity, R.id.rupeetxt));
    }

    @Test
    public void refreshShowsTheStoredBalance() {
        MainActivity activity = launch(100, 0);
        // The value is written behind the activity's back, so the check proves that refresh reads
        // the preferences again instead of reusing the value from start.
        stored().edit().putInt("a", 250).commit();
        activity.findViewById(R.id.refresh).performClick();
        assertEquals("Your UC : 250", text(activity, R.id.rupeetxt));
    }

    @Test
    public void rechargeImageOpensRechargeOnlyFrom1000() {
        // 999 and 1000 sit on either side of the limit. One below is refused with a toast and
        // starts nothing, and exactly 1000 opens Recharge.
        MainActivity activity = launch(999, 0);
        activity.findViewById(R.id.recharge).performClick();
        assertEquals("Please Earn Minimum : 1000 UC.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        stored().edit().putInt("a", 1000).commit();
        activity.findViewById(R.id.recharge).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Recharge.class.getName(), intent.getComponent().getClassName());
        Recharge recharge = Robolectric.buildActivity(Recharge.class, intent).setup().get();
        ViewGroup content = recharge.findViewById(android.R.id.content);
        assertEquals("Recharge", ((TextView) content.getChildAt(0)).getText());
    }

    @Test
    public void drawerRechargeRefusesBelow1000() {
        // The drawer item with the same id refuses with a different toast text than the image
        // does.
        MainActivity activity = launch(999, 0);
        select(activity, R.id.recharge);
        assertEquals("Minimum Recharge After 1000 Point.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void toggleOpensTheDrawerAndHomeClosesIt() {
        MainActivity activity = launch(0, 0);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toggle has no id, so the toolbar's ImageButton children are clicked, and the
        // navigation icon is the one expected to open the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = settle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        select(activity, R.id.homepage);
        assertFalse(settle(activity).isDrawerOpen(GravityCompat.START));
        // Home only closes the drawer and must not finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateAsksThenOpensTheStorePage() {
        MainActivity activity = launch(0, 0);
        select(activity, R.id.rate);
        AlertDialog dialog = latestDialog("Congrats!!");
        // The rate dialog is not cancelable, so neither back nor a touch outside it dismisses it.
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.DORVIBEX.FreeEarnUC",
                intent.getDataString());
    }

    @Test
    public void aboutShowsWhoMadeTheAppAndExitFinishes() {
        MainActivity activity = launch(0, 0);
        select(activity, R.id.about);
        TextView message = latestDialog("About").findViewById(android.R.id.message);
        assertEquals("Created By The Sample Apps Team", message.getText());
        assertFalse(activity.isFinishing());
        select(activity, R.id.exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeQuitting() {
        MainActivity activity = launch(0, 0);
        back(activity);
        AlertDialog dialog = latestDialog("Earn Daily");
        // Negative keeps the app running. A second back press then opens a fresh dialog, and its
        // positive button finishes the activity.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        back(activity);
        click(latestDialog("Earn Daily"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        MainActivity activity = launch(0, 0);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening without animation opens the drawer at once, so it needs no settling. Both a
        // direct onBackPressed call and a real key press must close it without showing the quit
        // dialog.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertFalse(settle(activity).isDrawerOpen(GravityCompat.START));
        drawer.openDrawer(GravityCompat.START, false);
        back(activity);
        assertFalse(settle(activity).isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    private static MainActivity launch(int balance, int referrals) {
        stored().edit().putInt("a", balance).putInt("s", referrals).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rupees", Context.MODE_PRIVATE);
    }

    private static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    private static void claim(MainActivity activity, int row) {
        ListView list = activity.findViewById(R.id.list);
        View view = list.getChildAt(row);
        // performItemClick reaches the list's OnItemClickListener as a tap would. The row must
        // then be animating and show the Important dialog, whose positive button completes the
        // claim.
        list.performItemClick(view, row, list.getItemIdAtPosition(row));
        assertNotNull(view.getAnimation());
        click(latestDialog("Important"), DialogInterface.BUTTON_POSITIVE);
    }

    private static void select(MainActivity activity, int item) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item as a tap does and reaches the navigation listener,
        // and idling the looper runs whatever that listener posted.
        navigation.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(MainActivity activity) {
        // Down then up makes a full press, because the framework acts on back at key up after
        // tracking the down. Idling the looper then lets any dialog show.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric draws nothing, so the drawer's slide is stepped by hand until it rests. */
    private static DrawerLayout settle(MainActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // 100 steps of 10 ms give the drawer one simulated second, which is taken as long enough
        // for its slide to finish. computeScroll advances the drawer's drag helper on each step.
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return drawer;
    }

    private static AlertDialog latestDialog(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog was already dismissed, so a stale dialog from an earlier step
        // is not mistaken for the new one.
        assertTrue(dialog.isShowing());
        TextView titleView = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals(title, titleView.getText());
        return (AlertDialog) dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        // The button's listener and the dismiss are posted through a handler, so the looper is
        // idled before callers assert.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
