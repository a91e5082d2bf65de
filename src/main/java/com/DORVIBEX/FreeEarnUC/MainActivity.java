/*
 * Runs one screen where a six-row list of fixed UC amounts adds to a running total kept in the
 * private preferences file "rupees". Tapping a row opens a dialog whose "Add UC" button adds that
 * row's amount to balance, raises claimCount and commits both under keys "a" and "i". The UC label
 * and both recharge gates never read balance; they re-read key "a" each time, so they show only
 * what has been committed. A refresh button re-reads that key and updates the label, and the
 * recharge image and drawer item both open Recharge only at 1000 or more. Pressing back with the
 * drawer closed asks before finishing.
 */
package com.DORVIBEX.FreeEarnUC;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The class registers itself as the drawer's item listener at the end of onCreate, so
 * onNavigationItemSelected receives every drawer tap.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Loaded once in onCreate from key "s", defaulting to 0, then shown in the referral label and
     * copied into count.
     */
    public int referrals;
    /**
     * balance is the in-memory total that claims add to. storedBalance is what was last read from
     * key "a" and is what the labels and the recharge gate use.
     */
    public int balance=0,storedBalance=0;
    /**
     * Name of the preferences file that every read and write in this class opens, always in
     * MODE_PRIVATE.
     */
    public  static final String Rupees="rupees";
    /**
     * Reassigned from getSharedPreferences before nearly every use, always with the same file name
     * and mode, so each read and write goes to the "rupees" file.
     */
    public SharedPreferences add;
    public TextView Rs;
    public TextView tv;
    /**
     * Used as the context of the rate dialog; it is this activity.
     */
    final Context context = this;
    int count=0;
    int offerIndex = 1;
    private Button button;
    int entryIndex = 1;
    int queueIndex = 1;
    int rewardIndex = 1;
    int tapCount = 1;
    int unitIndex = 1;
    int winIndex = 1;
    int yIndex = 1;
    /**
     * Reloaded from R.anim.anime on each list or refresh click and started on the tapped view.
     */
    Animation animAlpha;
    /**
     * Starts at 1 in each new instance and rises by one per claim. Example: after three claims in
     * one session it is 4, and key "i" holds 4.
     */
    int claimCount =1;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        FacebookAds.BannerAds(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        add=getSharedPreferences(Rupees, MODE_PRIVATE);

        // Returns 0 on first run, when key "a" has never been written.
        storedBalance =add.getInt("a", 0);

        // Seeding balance from the stored total makes later claims add to the saved one rather than
        // to zero.
        balance = storedBalance;

        // Rows follow the order of web, and the click switch below relies on that order: position
        // 0 is "UC.15" and adds 15.
        CustomList adapter = new CustomList(MainActivity.this, web, imageId);
        this.list = (ListView) findViewById(R.id.list);
        this.list.setAdapter(adapter);
        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position,
                                    long id) {

                // Each tap reloads the animation and starts it on the tapped row before the dialog
                // appears.
                animAlpha = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anime);
                view.startAnimation(animAlpha);

                // Position picks the amount: 0 adds 15, 1 adds 20, 2 adds 35, 3 adds 40, 4 adds
                // 30, 5 adds 24. Any other position does nothing.
                switch (position) {
                    //first list click
                    case 0:

                        // Nothing changes until the positive button is pressed; dismissing the
                        // dialog leaves balance and storage as they were.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this,R.style.MyAlertDialogStyle1);
                        dialog.setTitle("Important");
                        dialog.setMessage("1..प्रिय यूजर दिए हुये गिफ्ट पर क्लिक करके ओपन करे \n " +
                                "2..ऐड UC (Add UC)" + "पर क्लिक करे और आगे बढे. " + "\n " +
                                "3..आपको रोजाना ४ गिफ्ट दिये जायेंगे.\n ");
                        dialog.setPositiveButton("Add UC", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {

                                // Both branches take the same steps with 15. Example: stored 100
                                // at launch, two claims here give balance 130, key "a" 130 and
                                // claimCount 3.
                                if (claimCount == 1) {

                                    balance +=15;

                                    claimCount++;

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                    // commit writes synchronously, so the new total is on disk
                                    // before the refresh or recharge handlers re-read key "a".
                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    // Stores the whole running balance, not the increment, so key
                                    // "a" equals balance after every claim.
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();
                                } else {

                                    balance +=15;

                                    claimCount++;

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();


                                }
                            }
                        });
                        dialog.show();


                        break;
                    case 1:
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this,R.style.MyAlertDialogStyle1);
                        builder.setTitle("Important");
                        builder.setMessage("1..प्रिय यूजर दिए हुये गिफ्ट पर क्लिक करके ओपन करे \n " +
                                "2.Add UC (UC)" + "पर क्लिक करे और आगे बढे. " + "\n " +
                                "3..आपको रोजाना ४ गिफ्ट दिये जायेंगे.\n ");
                        builder.setPositiveButton("Add UC", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {

                                // Same steps as position 0 with 20; the else branch calls
                                // GetSnapInterstitialAds twice, once more after the commit.
                                if (claimCount == 1) {

                                    balance +=20;

                                    claimCount++;

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();
                                } else {

                                    balance +=20;

                                    claimCount++;

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());
                                }

                            }
                        });
                        builder.show();
                        break;
                    case 2:
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.this,R.style.MyAlertDialogStyle1);
                        builder2.setTitle("Important");
                        builder2.setMessage("1..प्रिय यूजर दिए हुये गिफ्ट पर क्लिक करके ओपन करे \n " +
                                "2..Add UC (UC)" + "पर क्लिक करे और आगे बढे. " + "\n " +
                                "3..आपको रोजाना ४ गिफ्ट दिये जायेंगे.\n ");
                        builder2.setPositiveButton("Add UC", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Here GetSnapInterstitialAds is called before the branch and
                                // again inside it, two calls per claim whichever branch runs.
                                FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                if (claimCount == 1) {

                                    balance +=35;

                                    claimCount++;

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();
                                } else {

                                    balance +=35;

                                    claimCount++;

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();


                                }
                            }
                        });
                        builder2.show();

                        break;
                    case 3:
                        AlertDialog.Builder builder3 = new AlertDialog.Builder(MainActivity.this,R.style.MyAlertDialogStyle1);
                        builder3.setTitle("Important");
                        builder3.setMessage("1..प्रिय यूजर दिए हुये गिफ्ट पर क्लिक करके ओपन करे \n " +
                                "2..Add UC (UC)" + "पर क्लिक करे और आगे बढे. " + "\n " +
                                "3..आपको रोजाना ४ गिफ्ट दिये जायेंगे.\n ");
                        builder3.setPositiveButton("Add UC", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                // One call before the branch; the first claim adds one more call,
                                // later claims add two, the second coming after the commit.
                                FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                if (claimCount == 1) {

                                    balance +=40;

                                    claimCount++;

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();
                                } else {

                                    balance +=40;

                                    claimCount++;

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());
                                }
                            }
                        });
                        builder3.show();

                        break;
                    case 4:
                        AlertDialog.Builder builder4 = new AlertDialog.Builder(MainActivity.this,R.style.MyAlertDialogStyle1);
                        builder4.setTitle("Important");
                        builder4.setMessage("1..प्रिय यूजर दिए हुये गिफ्ट पर क्लिक करके ओपन करे \n " +
                                "2..Add UC (UC)" + "पर क्लिक करे और आगे बढे. " + "\n " +
                                "3..आपको रोजाना ४ गिफ्ट दिये जायेंगे.\n ");
                        builder4.setPositiveButton("Add UC", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Calls follow the same pattern as position 3, with 30 added on
                                // each claim.
                                FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                if (claimCount == 1) {

                                    balance +=30;

                                    claimCount++;

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();
                                } else {

                                    balance +=30;

                                    claimCount++;

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());
                                }
                            }
                        });
                        builder4.show();

                        break;
                    case 5:
                        AlertDialog.Builder builder5 = new AlertDialog.Builder(MainActivity.this,R.style.MyAlertDialogStyle1);
                        builder5.setTitle("Important");
                        builder5.setMessage("1..प्रिय यूजर दिए हुये गिफ्ट पर क्लिक करके ओपन करे \n " +
                                "2..Add UC (UC)" + "पर क्लिक करे और आगे बढे. " + "\n " +
                                "3..आपको रोजाना ४ गिफ्ट दिये जायेंगे.\n ");
                        builder5.setPositiveButton("Add UC", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                // After this call, the first claim makes no further call, while
                                // later claims make one more after the commit.
                                FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                if (claimCount == 1) {

                                    balance += 24;

                                    claimCount++;

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();
                                } else {

                                    balance += 24;

                                    claimCount++;

                                    add = getSharedPreferences(Rupees, MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = add.edit();
                                    editor1.putInt("a", balance);
                                    editor1.putInt("i", claimCount);
                                    editor1.commit();

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());
                                }
                            }
                        });
                        builder5.show();

                        break;

                    default:
                        break;
                }
            }
        });

        // rupee, refresh and list are fields declared further down; they stay null until assigned
        // in onCreate.
        rupee = (TextView) findViewById(R.id.rupeetxt);
        textView = (TextView) findViewById(R.id.refer);

        // Nothing has been written since the read at the top of onCreate, so storedBalance gets
        // the same value again; key "s" defaults to 0.
        add=getSharedPreferences(Rupees, MODE_PRIVATE);
        storedBalance =add.getInt("a", 0);
        referrals = add.getInt("s", 0);

        count = referrals;

        // Set once here. Claims change balance and storage but not this text, so the user has
        // to press refresh to see the new total.
        rupee.setText("Your UC : " + storedBalance);
        textView.setText("Your Refferals : " + referrals);

        refresh = (Button) findViewById(R.id.refresh);
        refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                animAlpha = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anime);
                view.startAnimation(animAlpha);

                FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                // Re-reads storage instead of using balance, so the label shows only what has been
                // committed.
                add=getSharedPreferences(Rupees, MODE_PRIVATE);
                storedBalance =add.getInt("a", 0);


                // Only the UC label is updated; the referral label keeps the value set in
                // onCreate.
                rupee.setText("Your UC : " + storedBalance);

            }
        });
        // This local shadows the Button field of the same name; it is the recharge ImageView, and
        // its click handler is what opens Recharge.
        final ImageView button = findViewById(R.id.recharge);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add=getSharedPreferences(Rupees, MODE_PRIVATE);

                FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                // The gate uses the stored value, not balance. This keeps it consistent with the
                // drawer's recharge item, which reads the same key.
                storedBalance =add.getInt("a", 0);


                // The threshold is inclusive: a stored 1000 opens Recharge, 999 shows the toast.
                if(storedBalance >=1000)
                {
                    // The balance is not changed when Recharge starts, and this activity stays on
                    // the back stack beneath it.
                    startActivity(new Intent(MainActivity.this,Recharge.class));

                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                }
                else{

                    Toast.makeText(getApplicationContext(),"Please Earn Minimum : 1000 UC.",Toast.LENGTH_LONG).show();

                }
            }
        });



        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle follows drawer slides through setDrawerListener, and syncState makes the
        // toolbar icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon's own colours instead of tinting them.
        navigationView.setItemIconTintList(null);


    }

    /**
     * Reached when back is pressed while the drawer is open, since onKeyDown consumes back only
     * when it is closed. An open drawer is closed and the activity stays; otherwise the default
     * back handling runs. GetSnapInterstitialAds is called on both paths.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);

            FacebookAds.GetSnapInterstitialAds(getApplicationContext());

        } else {

            FacebookAds.GetSnapInterstitialAds(getApplicationContext());

            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }


    /**
     * Row labels in list order; each number matches the amount its switch case adds, for example
     * index 4 is "UC.30" and adds 30. Field initializers run at construction, so both arrays are
     * filled before onCreate builds the adapter.
     */
    String[] web = {
            "UC.15",
            "UC.20",
            "UC.35",
            "UC.40",
            "UC.30",
            "UC.24"
    };
    /**
     * Six images in the same order as web, passed to CustomList together with it.
     */
    Integer[] imageId = {
            R.drawable.first,
            R.drawable.second,
            R.drawable.third,
            R.drawable.four,
            R.drawable.five,
            R.drawable.six
    };

    ListView list;
    Button refresh;
    TextView rupee;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and only while the drawer is closed. All other keys,
        // and back with the drawer open, keep their default handling, which ends in onBackPressed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (keyCode != KeyEvent.KEYCODE_BACK || drawer.isDrawerOpen(GravityCompat.START)) {
            return super.onKeyDown(keyCode, event);
        }
        // Yes calls finish; No has a null listener, so it only dismisses the dialog and the
        // activity stays.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Earn Daily")
                .setMessage("Are you sure! You want to quit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                })
                .setNegativeButton("No", null)
                .show();
        // Returning true consumes the back key, so the default back handling and onBackPressed do
        // not run while the drawer is closed.
        return true;
    }
    /**
     * Every branch falls through to closing the drawer and returning true, which marks the tapped
     * item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Choosing homepage only closes the drawer below.
        if (id == R.id.homepage) {


        }

        else if (id == R.id.rate) {
            // setCancelable(false) leaves OKAY as the only way out. Pressing it opens the store
            // page and calls GetSnapInterstitialAds, but changes neither balance nor key "a".
            final AlertDialog.Builder alert = new AlertDialog.Builder(context);

            alert.setTitle("Congrats!!");

            alert.setMessage(
                    "Rate this app with 5 Stars \uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F AND Get 200 UC."
            )
                    .setCancelable(false)
                    .setPositiveButton(
                            "OKAY.",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The store URI ends with getPackageName(), so it always
                                    // points at whatever application id the build uses.
                                    Intent intent =
                                            new Intent(
                                                    Intent.ACTION_VIEW,
                                                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                    startActivity(intent);

                                    FacebookAds.GetSnapInterstitialAds(getApplicationContext());

                                }
                            });

            // Create the alert object and show it
            AlertDialog alertObj = alert.create();

            alertObj.show();
        }
        else if (id == R.id.exit) {
            FacebookAds.GetSnapInterstitialAds(getApplicationContext());
            // finish takes effect after this method returns, so the drawer close below still runs
            // first.
            finish();
        }
        else if (id == R.id.recharge) {

            FacebookAds.GetSnapInterstitialAds(getApplicationContext());

            // This gate matches the recharge image: key "a" is read fresh, 1000 or more opens
            // Recharge, and anything below shows a toast with different wording.
            add=getSharedPreferences(Rupees, MODE_PRIVATE);

            storedBalance =add.getInt("a", 0);

            if(storedBalance >=1000)
            {
                startActivity(new Intent(this, Recharge.class));

                FacebookAds.GetSnapInterstitialAds(getApplicationContext());

            }
            else{

                Toast.makeText(getApplicationContext(),"Minimum Recharge After 1000 Point.",Toast.LENGTH_LONG).show();
                // On this path GetSnapInterstitialAds is called twice: once before the read and
                // once after the toast.
                FacebookAds.GetSnapInterstitialAds(getApplicationContext());


            }
        }
        else if (id == R.id.about) {

            FacebookAds.GetSnapInterstitialAds(getApplicationContext());

            // Unlike the rate dialog, this one keeps the default cancelable setting and has no
            // buttons, so it is dismissed by back or by tapping outside it.
            AlertDialog.Builder texto = new AlertDialog.Builder(this,R.style.MyAlertDialogStyle2);
            texto.setTitle("About");
            texto.setMessage("Created By The Sample Apps Team");
            texto.show();
        }

        // Runs for every item, including exit and those that started an activity or opened a
        // dialog.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
